/*
 * Describes one column record: int id, a name, a sort key, a mark, an int count, a nature, a type
 * and a creation time. All are set and read through plain accessors, and toString prints them.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java computes one from the class structure. Changing the fields
 * or methods then stops previously serialized instances from loading.
 */
public class StewardPetColumnByColNatureBean implements Serializable {

    /**
     * The int id and int colSum default to 0 when unset, so 0 cannot be told apart from absent.
     */
    private int id;
    private String colName;
    /**
     * The sort key is text, so sorting by it compares strings. For example, "10" orders before "9"
     * because '1' is less than '9'.
     */
    private String colSort;
    private String colMark;
    /**
     * colSum is an int with no range check, so it accepts negatives.
     */
    private int colSum;
    private String colNature;
    private String colType;
    private String createTime;

    public String getColMark() {
        return colMark;
    }

    public String getColName() {
        return colName;
    }

    public String getColNature() {
        return colNature;
    }

    public String getColSort() {
        return colSort;
    }

    public int getColSum() {
        return colSum;
    }

    public String getColType() {
        return colType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public void setColMark(String colMark) {
        this.colMark = colMark;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public void setColNature(String colNature) {
        this.colNature = colNature;
    }

    public void setColSort(String colSort) {
        this.colSort = colSort;
    }

    public void setColSum(int colSum) {
        this.colSum = colSum;
    }

    public void setColType(String colType) {
        this.colType = colType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Wraps every value in quotes, including the two int fields, so id 5 prints as id='5'.
     */
    @Override
    public String toString() {
        return "StewardPetColumnByColNatureBean{" +
                "id='" + id + '\'' +
                ", colName='" + colName + '\'' +
                ", colSort='" + colSort + '\'' +
                ", colMark='" + colMark + '\'' +
                ", colSum='" + colSum + '\'' +
                ", colNature='" + colNature + '\'' +
                ", colType='" + colType + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
