/*
 * Carries one detail record made of nine strings: its id, a knowledgeId, a name, text content, two
 * image fields, a status, a flag and a creation time. Each value is stored exactly as the setter
 * receives it, so none is parsed, trimmed or checked for null, and an unset field reads back as
 * null.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetPregnancyDetailBean implements Serializable {

    /**
     * Version stamp for Java serialization; keep it unchanged while the field set stays
     * compatible, or previously stored instances can no longer be read back.
     */
    private static final long serialVersionUID = -3884695325296642534L;
    
    /**
     * createTime is kept as text, so any date arithmetic or ordering requires the caller to parse
     * it first.
     */
    private String createTime;
    private String id;
    private String knowledgeId;
    private String pregnanContent;
    private String pregnanFlag;
    private String pregnanImg;
    private String pregnanName;
    private String pregnanStatus;
    private String pregnanThuImg;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getKnowledgeId() {
        return knowledgeId;
    }

    public String getPregnanContent() {
        return pregnanContent;
    }

    public String getPregnanFlag() {
        return pregnanFlag;
    }

    public String getPregnanImg() {
        return pregnanImg;
    }

    public String getPregnanName() {
        return pregnanName;
    }

    public String getPregnanStatus() {
        return pregnanStatus;
    }

    public String getPregnanThuImg() {
        return pregnanThuImg;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKnowledgeId(String knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setPregnanContent(String pregnanContent) {
        this.pregnanContent = pregnanContent;
    }

    public void setPregnanFlag(String pregnanFlag) {
        this.pregnanFlag = pregnanFlag;
    }

    public void setPregnanImg(String pregnanImg) {
        this.pregnanImg = pregnanImg;
    }

    public void setPregnanName(String pregnanName) {
        this.pregnanName = pregnanName;
    }

    public void setPregnanStatus(String pregnanStatus) {
        this.pregnanStatus = pregnanStatus;
    }

    public void setPregnanThuImg(String pregnanThuImg) {
        this.pregnanThuImg = pregnanThuImg;
    }

    @Override
    public String toString() {
        // Fields appear in a fixed order starting with id, not in declaration order;
        // pregnanContent is printed in full, so long content makes the output long.
        return "PetPregnancyDetailBean{" +
                "id='" + id + '\'' +
                ", knowledgeId='" + knowledgeId + '\'' +
                ", pregnanName='" + pregnanName + '\'' +
                ", pregnanThuImg='" + pregnanThuImg + '\'' +
                ", pregnanImg='" + pregnanImg + '\'' +
                ", pregnanContent='" + pregnanContent + '\'' +
                ", pregnanStatus='" + pregnanStatus + '\'' +
                ", pregnanFlag='" + pregnanFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
