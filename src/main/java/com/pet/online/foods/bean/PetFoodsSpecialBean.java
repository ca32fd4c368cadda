/*
 * One page of diet entries: a total and the list of PetFoodsSpecialListBean items.
 */
package com.pet.online.foods.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 狗狗饮食集合
 */
public class PetFoodsSpecialBean implements Serializable {

    private static final long serialVersionUID = -4102192641470534673L;

    /**
     * Set independently of list, so it need not match list.size().
     */
    private int total;

    private List<PetFoodsSpecialListBean> list;

    public List<PetFoodsSpecialListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<PetFoodsSpecialListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "PetFoodsSpecialBean{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }
}
