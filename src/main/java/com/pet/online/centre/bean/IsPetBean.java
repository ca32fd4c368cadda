/*
 * Immutable event object carrying one flag, given at construction and read through isPet.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

/**
 * Event telling whether the account has pets.
 */
public class IsPetBean implements Serializable {
    private static final long serialVersionUID = 8001571256432352113L;
    /**
     * Set only in the constructor and never changed, since the class has no setter.
     */
    private boolean pet;

    public IsPetBean(boolean pet) {
        this.pet = pet;
    }

    public boolean isPet() {
        return pet;
    }

    @Override
    public String toString() {
        return "IsPetBean{" +
                "pet=" + pet +
                '}';
    }
}
