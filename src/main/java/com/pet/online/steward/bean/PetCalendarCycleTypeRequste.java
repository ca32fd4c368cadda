/*
 * Bundles five int parameters into one Serializable object: pet nature, activity id, pet id, pet
 * type and activity type. Accessors are plain and do no validation, and every field is 0 until it
 * is set.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  : 忽略时的传参
 * </pre>
 */

public class PetCalendarCycleTypeRequste  implements Serializable{

    /**
     * There is no toString override, so printing an instance shows only Object's class name and
     * hash code form.
     */
    private static final long serialVersionUID = -7826688563741716105L;
    private int petNature;
    private int actID;
    private int petID;
    private int petType;
    private int actType;

    public int getActID() {
        return actID;
    }

    public int getActType() {
        return actType;
    }

    public int getPetID() {
        return petID;
    }

    public int getPetNature() {
        return petNature;
    }

    public int getPetType() {
        return petType;
    }

    public void setActID(int actID) {
        this.actID = actID;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setPetID(int petID) {
        this.petID = petID;
    }

    public void setPetNature(int petNature) {
        this.petNature = petNature;
    }

    public void setPetType(int petType) {
        this.petType = petType;
    }
}
