/*
 * Wraps a list of PetLocalBean articles with an int total that is set separately and not derived
 * from the list size, so the two can differ.
 */
package com.pet.online.city.bean;

import java.io.Serializable;
import java.util.List;

public class PetLocalBeans implements Serializable {
    private static final long serialVersionUID = 5604254757018489610L;
    private List<PetLocalBean> list;
    private int total;

    /**
     * The total is printed before the list, and the list expands through each article's own
     * toString.
     */
    @Override
    public String toString() {
        return "PetLocalBeans{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }

    public List<PetLocalBean> getList() {
        return list;
    }

    public void setList(List<PetLocalBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
