/*
 * Holds one prevention record as six String fields: id, a name, info, nature, flag and creation
 * time. It has only accessors and a toString that quotes every value.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetWormDiseasesListBean implements Serializable {

    /**
     * Changing this id breaks the reading of instances serialized under the current one.
     */
    private static final long serialVersionUID = -2784601953168639904L;

    private String id;
    /**
     * The name field is spelled preventName, while the other three use the prvent prefix. Anything
     * that maps by field or accessor name must use each spelling exactly as written.
     */
    private String preventName;
    private String prventInfo;
    private String prventNature;
    /**
     * The flag is held as text, so any check against it is a String comparison, not a numeric one.
     */
    private String prventFlag;
    /**
     * Stored as plain text, with no date parsing or format check.
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getPreventName() {
        return preventName;
    }

    public String getPrventFlag() {
        return prventFlag;
    }

    public String getPrventInfo() {
        return prventInfo;
    }

    public String getPrventNature() {
        return prventNature;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPreventName(String preventName) {
        this.preventName = preventName;
    }

    public void setPrventFlag(String prventFlag) {
        this.prventFlag = prventFlag;
    }

    public void setPrventInfo(String prventInfo) {
        this.prventInfo = prventInfo;
    }

    public void setPrventNature(String prventNature) {
        this.prventNature = prventNature;
    }

    /**
     * Nulls print as 'null' inside quotes, the same as the literal string would.
     */
    @Override
    public String toString() {
        return "PetWormDiseasesListBean{" +
                "id='" + id + '\'' +
                ", preventName='" + preventName + '\'' +
                ", prventInfo='" + prventInfo + '\'' +
                ", prventNature='" + prventNature + '\'' +
                ", prventFlag='" + prventFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
