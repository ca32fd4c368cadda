/*
 * Pairs a list of PetPregnancyListItemBean entries with a total count supplied as text; both are
 * stored as given, and total is never checked against the list size.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;
import java.util.List;

public class PetPregnancyListBean implements Serializable {

    private static final long serialVersionUID = 6619158820387004865L;

    /**
     * The list reference is kept as passed, not copied, so later changes to the caller's list show
     * up here; serializing succeeds only if the list and its items are serializable.
     */
    private List<PetPregnancyListItemBean> list;
    private String total;

    public List<PetPregnancyListItemBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<PetPregnancyListItemBean> list) {
        this.list = list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "PetPregnancyListBean{" +
                "total='" + total + '\'' +
                ", list=" + list +
                '}';
    }
}
