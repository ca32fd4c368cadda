/*
 * Wraps a list of PetLoveBean listings with a separately set int total; both travel together
 * through Java serialization.
 */
package com.pet.online.city.bean;

import java.io.Serializable;
import java.util.List;

public class PetLovesBean implements Serializable {
    private static final long serialVersionUID = -6213851467345815235L;
    private List<PetLoveBean> list;
    private int total;

    @Override
    public String toString() {
        return "PetLovesBean{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }

    public List<PetLoveBean> getList() {
        return list;
    }

    public void setList(List<PetLoveBean> list) {
        this.list = list;
    }

    /**
     * Returns the total as set, or 0 if it was never set, regardless of how many items the list
     * holds.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
