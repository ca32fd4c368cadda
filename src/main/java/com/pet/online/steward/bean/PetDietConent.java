/*
 * Pairs one food name with a list of PetTypeProhibitBean entries. Both are stored and returned
 * exactly as given, with no copying or checks.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc  : 忌口
 * </pre>
 */

public class PetDietConent implements Serializable {

    private static final long serialVersionUID = 7288287604436874537L;
    private String foodName;
    private List<PetTypeProhibitBean> prohibitBean;

    public String getFoodName() {
        return foodName;
    }

    public List<PetTypeProhibitBean> getProhibitBean() {
        return prohibitBean;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setProhibitBean(List<PetTypeProhibitBean> prohibitBean) {
        this.prohibitBean = prohibitBean;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so each PetTypeProhibitBean appears in its own
        // string form; an unset list prints as null.
        return "PetDietConent{" +
                "foodName='" + foodName + '\'' +
                ", prohibitBean=" + prohibitBean +
                '}';
    }
}
