/*
 * Holds one education record (id, educationTypeId, mark, recommend, status, flag and creation
 * time) as strings passed straight through plain getters and setters. Nothing checks or converts
 * the values, so status and flag keep whatever text they were given, and any unset field stays
 * null. toString prints all seven fields in declaration order.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  : 宠物训练问题
 * </pre>
 */

public class PetEducationBean implements Serializable {


    private static final long serialVersionUID = 6615349832314675689L;

    private String id;
    /**
     * Stored as a String with no check that it matches any existing type record.
     */
    private String educationTypeId;
    private String educationMark;
    private String educationRecommend;
    /**
     * Not parsed or limited to a fixed set of values in this class.
     */
    private String educationStatus;
    private String educationFlag;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getEducationFlag() {
        return educationFlag;
    }

    public String getEducationMark() {
        return educationMark;
    }

    public String getEducationRecommend() {
        return educationRecommend;
    }

    public String getEducationStatus() {
        return educationStatus;
    }

    public String getEducationTypeId() {
        return educationTypeId;
    }

    public String getId() {
        return id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEducationFlag(String educationFlag) {
        this.educationFlag = educationFlag;
    }

    public void setEducationMark(String educationMark) {
        this.educationMark = educationMark;
    }

    public void setEducationRecommend(String educationRecommend) {
        this.educationRecommend = educationRecommend;
    }

    public void setEducationStatus(String educationStatus) {
        this.educationStatus = educationStatus;
    }

    public void setEducationTypeId(String educationTypeId) {
        this.educationTypeId = educationTypeId;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Null fields print as 'null' inside the quotes, for example educationMark='null'.
        return "PetEducationBean{" +
                "id='" + id + '\'' +
                ", educationTypeId='" + educationTypeId + '\'' +
                ", educationMark='" + educationMark + '\'' +
                ", educationRecommend='" + educationRecommend + '\'' +
                ", educationStatus='" + educationStatus + '\'' +
                ", educationFlag='" + educationFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
