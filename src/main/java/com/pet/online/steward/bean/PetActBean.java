/*
 * Carries one activity entry: numeric activity id, record id, next type and flag, plus text for
 * the activity name, cycle name, next name and selected date. The numeric fields start at 0 rather
 * than null, so an unset id cannot be told apart from an explicit 0. Every value is read and
 * written through plain accessors.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  :  查询宠物日历信息
 * </pre>
 */

public class PetActBean implements Serializable {
    private static final long serialVersionUID = -3158842946859524055L;

    /**
     * actID and id are separate ints, and nothing here ties one to the other.
     */
    private int actID;
    private String actName;
    private int nextType;
    private String cycleName;
    private String nextName;
    private int isFlag;
    private int id;
    /**
     * Kept as a String, so this class neither parses the date nor checks its format.
     */
    private String selectDate;

    public int getActID() {
        return actID;
    }

    public void setActID(int actID) {
        this.actID = actID;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public int getNextType() {
        return nextType;
    }

    public void setNextType(int nextType) {
        this.nextType = nextType;
    }

    public String getCycleName() {
        return cycleName;
    }

    public void setCycleName(String cycleName) {
        this.cycleName = cycleName;
    }

    public String getNextName() {
        return nextName;
    }

    public void setNextName(String nextName) {
        this.nextName = nextName;
    }

    public int getIsFlag() {
        return isFlag;
    }

    public void setIsFlag(int isFlag) {
        this.isFlag = isFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    @Override
    public String toString() {
        // Prints ints bare and strings in single quotes, for example actID=3, actName='x'.
        return "PetActBean{" +
                "actID=" + actID +
                ", actName='" + actName + '\'' +
                ", nextType=" + nextType +
                ", cycleName='" + cycleName + '\'' +
                ", nextName='" + nextName + '\'' +
                ", isFlag=" + isFlag +
                ", id=" + id +
                ", selectDate='" + selectDate + '\'' +
                '}';
    }
}
