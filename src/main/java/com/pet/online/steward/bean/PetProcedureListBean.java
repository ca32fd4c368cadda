/*
 * Represents one record with a name, an image field, info text, nature, flag and creation time
 * beside its id. Everything is held as a string written by a setter and returned unchanged by a
 * getter, and the class is Serializable so whole instances can travel through Java object streams.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetProcedureListBean implements Serializable {

    /**
     * Serialization version; a different value on the reading side rejects streams written with
     * this one.
     */
    private static final long serialVersionUID = -7334141082780978748L;

    private String createTime;
    private String id;
    private String procedureFlag;
    /**
     * procedureImg is a single string; nothing here splits or checks it, so its format is whatever
     * the producer supplied.
     */
    private String procedureImg;
    private String procedureInfo;
    private String procedureName;
    private String procedureNature;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getProcedureFlag() {
        return procedureFlag;
    }

    public String getProcedureImg() {
        return procedureImg;
    }

    public String getProcedureInfo() {
        return procedureInfo;
    }

    public String getProcedureName() {
        return procedureName;
    }

    public String getProcedureNature() {
        return procedureNature;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProcedureFlag(String procedureFlag) {
        this.procedureFlag = procedureFlag;
    }

    public void setProcedureImg(String procedureImg) {
        this.procedureImg = procedureImg;
    }

    public void setProcedureInfo(String procedureInfo) {
        this.procedureInfo = procedureInfo;
    }

    public void setProcedureName(String procedureName) {
        this.procedureName = procedureName;
    }

    public void setProcedureNature(String procedureNature) {
        this.procedureNature = procedureNature;
    }

    @Override
    public String toString() {
        // Prints id, name, image, info, nature, flag and creation time in that order; null fields
        // show as 'null' inside the quotes.
        return "PetProcedureListBean{" +
                "id='" + id + '\'' +
                ", procedureName='" + procedureName + '\'' +
                ", procedureImg='" + procedureImg + '\'' +
                ", procedureInfo='" + procedureInfo + '\'' +
                ", procedureNature='" + procedureNature + '\'' +
                ", procedureFlag='" + procedureFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
