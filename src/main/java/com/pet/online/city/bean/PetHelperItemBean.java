/*
 * Groups a list of PetHelpAllBean items under one date label string; unlike the list wrappers
 * beside it, this holder is not Serializable.
 */
package com.pet.online.city.bean;

import java.util.List;

public class PetHelperItemBean {

    private String dateItem;
    private List<PetHelpAllBean> list;

    public String getDateItem() {
        return dateItem;
    }

    public void setDateItem(String dateItem) {
        this.dateItem = dateItem;
    }

    public List<PetHelpAllBean> getList() {
        return list;
    }

    public void setList(List<PetHelpAllBean> list) {
        this.list = list;
    }
}
