/*
 * One page of share posts: a total and the list of PetFoodShowListBean entries.
 */
package com.pet.online.foods.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 宠物分享集合
 */
public class PetFoodShowBean implements Serializable {
    private static final long serialVersionUID = 1732738168600647008L;

    /**
     * Stored independently of list, so nothing here keeps it equal to list.size().
     */
    private int total;

    private List<PetFoodShowListBean> list;

    public List<PetFoodShowListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<PetFoodShowListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "PetFoodShowBean{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }
}
