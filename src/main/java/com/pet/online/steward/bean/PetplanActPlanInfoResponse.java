/*
 * Holds the plan settings of one activity for one pet: numeric pet, activity and cycle ids, the
 * activity and cycle names, the next date as text and an int flag. The int fields default to 0
 * when they are not set, so a 0 cannot be told apart from a missing value. Only accessors and
 * toString act on the data.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetplanActPlanInfoResponse implements Serializable {

    /**
     * Changing this id makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = -5547409137980552592L;

    /**
     * The three ids are primitive ints, so an absent value arrives as 0 rather than null.
     */
    private int petID;
    private int actID;
    private int cycleID;
    private String actName;
    /**
     * Stored as text, so date arithmetic on it needs parsing first.
     */
    private String nextDate;
    private String cycleName;
    /**
     * An int flag with no range check; any int, including negatives, is accepted.
     */
    private int isFlag;
    private String selectDate;

    public int getActID() {
        return actID;
    }

    public String getActName() {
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

    public void setActName(String actName) {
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
     * Prints the ints bare and quotes nextDate and cycleName. actName is printed without quotes.
     */
    @Override
    public String toString() {
        return "PetplanActPlanInfoResponse{" +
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
