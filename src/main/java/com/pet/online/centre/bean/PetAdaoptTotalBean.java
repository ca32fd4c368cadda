/*
 * Wraps a list of PetAdoptBean entries with an int total, the usual shape for a paged result.
 * Nothing links total to list.size().
 */
package com.pet.online.centre.bean;

import java.io.Serializable;
import java.util.List;

public class PetAdaoptTotalBean implements Serializable {

    private static final long serialVersionUID = 2708505150997144940L;
    /**
     * total defaults to 0, while list defaults to null, so an empty result that was never filled
     * has no list to iterate.
     */
    private int total;
    private List<PetAdoptBean> list;

    public List<PetAdoptBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<PetAdoptBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "PetAdaoptTotalBean{" +
                "list=" + list +
                ", total=" + total +
                '}';
    }
}
