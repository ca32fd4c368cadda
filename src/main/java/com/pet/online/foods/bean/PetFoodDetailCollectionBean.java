/*
 * Holds one integer clickFlag in a Serializable bean.
 */
package com.pet.online.foods.bean;

import java.io.Serializable;

public class PetFoodDetailCollectionBean implements Serializable {
    private static final long serialVersionUID = 3150407016132251355L;
    private int clickFlag;

    public int getClickFlag() {
        return clickFlag;
    }

    public void setClickFlag(int clickFlag) {
        this.clickFlag = clickFlag;
    }
}
