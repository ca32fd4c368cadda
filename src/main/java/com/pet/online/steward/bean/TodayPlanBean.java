/*
 * Holds one plan item: an int id, an activity id, a cycle id and a flag, plus the cycle name and
 * type name as text. It has only accessors and toString.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * 今日计划 goal
 */

public class TodayPlanBean implements Serializable {

    /**
     * Changing this id breaks the reading of instances serialized under the current one.
     */
    private static final long serialVersionUID = 3032119942601459665L;

    /**
     * All four ints default to 0 when unset, so a 0 id or flag may simply mean the value was never
     * set.
     */
    private int id;
    private int actID;
    private int cycleID;
    private int isFlag;
    /**
     * The names are set separately from cycleID and actID, so nothing keeps the names and ids in
     * agreement.
     */
    private String cycleName;
    private String typeName;

    public int getActID() {
        return actID;
    }

    public int getCycleID() {
        return cycleID;
    }

    public String getCycleName() {
        return cycleName;
    }

    public int getId() {
        return id;
    }

    public int getIsFlag() {
        return isFlag;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setActID(int actID) {
        this.actID = actID;
    }

    public void setCycleID(int cycleID) {
        this.cycleID = cycleID;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsFlag(int isFlag) {
        this.isFlag = isFlag;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Prints only the four int fields. cycleName and typeName never appear in this output, even
     * when they are set.
     */
    @Override
    public String toString() {
        return "TodayPlanBean{" +
                "id=" + id +
                ", actID=" + actID +
                ", cycleID=" + cycleID +
                ", isFlag=" + isFlag +
                '}';
    }
}
