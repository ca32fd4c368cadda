/*
 * Holds the activity id, effect and notes returned for one activity as three String fields, with
 * plain accessors and a toString that prints all three.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  :响应结果
 * </pre>
 */

public class PetCalendarPetplanActInfoResponse implements Serializable{

    private static final long serialVersionUID = -2962034492653982128L;
    /**
     * actID is a String here, while PetActBean stores actID as an int, so comparing the two
     * requires a conversion.
     */
    private String actID;
    private String effect;
    private String notes;

    public String getActID() {
        return actID;
    }

    public String getEffect() {
        return effect;
    }

    public String getNotes() {
        return notes;
    }

    public void setActID(String actID) {
        this.actID = actID;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public String toString() {
        return "PetCalendarPetplanActInfoResponse{" +
                "actID='" + actID + '\'' +
                ", effect='" + effect + '\'' +
                ", notes='" + notes + '\'' +
                '}';
    }
}
