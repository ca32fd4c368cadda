/*
 * Carries a pet id, an activity id and a cycle id, an int actName, the next date as text, a cycle
 * name and an int flag, with only accessors and toString. Its fields mirror
 * PetplanActPlanInfoResponse except that it has no selectDate and actName is an int here.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetplanCompleteTodayPlanResponse implements Serializable {

    /**
     * Changing this id breaks the deserialization of instances stored under the current one.
     */
    private static final long serialVersionUID = 4501301260294120847L;

    /**
     * Primitive ints default to 0, so an id that was never set reads as 0.
     */
    private int petID;
    private int actID;
    private int cycleID;
    /**
     * Typed int, unlike the String actName in PetplanActPlanInfoResponse, so a value from one
     * class cannot be passed to the other's setter without conversion.
     */
    private int actName;
    /**
     * Held as text; any date handling requires parsing by the caller.
     */
    private String nextDate;
    private String cycleName;
    /**
     * Any int is accepted; no range is checked.
     */
    private int isFlag;

    public int getActID() {
        return actID;
    }

    public int getActName() {
        return actName;
    }

    public int getCycleID() {
        return cycleID;
    }

    public String getCycleName() {
        return cycleName;
    }

    public int getIsFlag() {
        return isFlag;
    }

    public String getNextDate() {
        return nextDate;
    }

    public int getPetID() {
        return petID;
    }

    public void setActID(int actID) {
        this.actID = actID;
    }

    public void setActName(int actName) {
        this.actName = actName;
    }

    public void setCycleID(int cycleID) {
        this.cycleID = cycleID;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    public void setIsFlag(int isFlag) {
        this.isFlag = isFlag;
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }

    public void setPetID(int petID) {
        this.petID = petID;
    }

    /**
     * Numbers print unquoted; nextDate and cycleName are quoted, with a null showing as 'null'.
     */
    @Override
    public String toString() {
        return "PetplanCompleteTodayPlanResponse{" +
                "petID=" + petID +
                ", actID=" + actID +
                ", cycleID=" + cycleID +
                ", actName=" + actName +
                ", nextDate='" + nextDate + '\'' +
                ", cycleName='" + cycleName + '\'' +
                ", isFlag=" + isFlag +
                '}';
    }
}
