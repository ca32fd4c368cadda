/*
 * Wraps a single int pet id with a getter and setter. It has no toString, so it prints as the
 * default class name and hash code.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class TodayPlanBeans implements Serializable {
    private int petID;

    public int getPetID() {
        return petID;
    }

    public void setPetID(int petID) {
        this.petID = petID;
    }
}
