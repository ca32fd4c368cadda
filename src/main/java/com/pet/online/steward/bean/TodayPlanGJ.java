/*
 * Holds one plan option: an int option type, an activity id and a flag, plus a cycle name, a start
 * date and a next name as text. It has only accessors and toString.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class TodayPlanGJ implements Serializable {

    /**
     * Changing this id makes instances serialized under the current one unreadable.
     */
    private static final long serialVersionUID = -1252843765789355921L;

    /**
     * optionType and actID are primitive ints, so unset values read as 0.
     */
    private int optionType;
    private int actID;
    private String cycleName;
    /**
     * Kept as text with no format check, so callers parse it before doing any date arithmetic.
     */
    private String startDate;
    private String nextName;
    /**
     * Accepts any int; no allowed range is enforced.
     */
    private int isFlag;

    public int getActID() {
        return actID;
    }

    public String getCycleName() {
        return cycleName;
    }

    public int getIsFlag() {
        return isFlag;
    }

    public String getNextName() {
        return nextName;
    }

    public int getOptionType() {
        return optionType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setActID(int actID) {
        this.actID = actID;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    public void setIsFlag(int isFlag) {
        this.isFlag = isFlag;
    }

    public void setNextName(String nextName) {
        this.nextName = nextName;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Ints print bare and the three strings are quoted, so a null string shows as 'null'.
     */
    @Override
    public String toString() {
        return "TodayPlanGJ{" +
                "optionType=" + optionType +
                ", actID=" + actID +
                ", cycleName='" + cycleName + '\'' +
                ", startDate='" + startDate + '\'' +
                ", nextName='" + nextName + '\'' +
                ", isFlag=" + isFlag +
                '}';
    }
}
