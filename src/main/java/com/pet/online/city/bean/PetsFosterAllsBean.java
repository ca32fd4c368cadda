/*
 * Wraps a list of PetsFosterAllBean listings with an int total that is set independently of the
 * list, so the total may differ from the list size.
 */
package com.pet.online.city.bean;

import java.io.Serializable;
import java.util.List;

public class PetsFosterAllsBean implements Serializable {
    private static final long serialVersionUID = -5275407338783632130L;
    private List<PetsFosterAllBean> list;
    private int total;

    @Override
    public String toString() {
        return "PetsFosterAllsBean{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }

    /**
     * Returns the stored list reference, which is null until setList is called.
     */
    public List<PetsFosterAllBean> getList() {
        return list;
    }

    public void setList(List<PetsFosterAllBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
