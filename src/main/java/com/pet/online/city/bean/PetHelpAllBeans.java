/*
 * Wraps one page of PetHelpAllBean items with an int total; the instance is Serializable, so the
 * list and its elements must be serializable too for serialization to succeed.
 */
package com.pet.online.city.bean;

import java.io.Serializable;
import java.util.List;

public class PetHelpAllBeans implements Serializable {
    private static final long serialVersionUID = 5604254757018489610L;
    private List<PetHelpAllBean> list;
    private int total;

    @Override
    public String toString() {
        return "PetHelpAllBeans{" +
                "total=" + total +
                ", data=" + list +
                '}';
    }

    /**
     * The list field is exposed under the name data, so bean-style mappers read and write it as a
     * data property, not list.
     */
    public List<PetHelpAllBean> getData() {
        return list;
    }

    public void setData(List<PetHelpAllBean> data) {
        this.list = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
