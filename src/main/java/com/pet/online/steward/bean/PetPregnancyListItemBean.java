/*
 * Describes one list entry with the same nine text fields as PetPregnancyDetailBean, each written
 * by its setter and returned unchanged by its getter. Instances are Serializable and sit inside
 * PetPregnancyListBean, whose toString prints each item through the toString here.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetPregnancyListItemBean implements Serializable {

    /**
     * This value identifies the class's serialized form; it equals the number in
     * PetPregnancyListBean, which Java allows since each class is checked only against its own
     * value.
     */
    private static final long serialVersionUID = 6619158820387004865L;

    /**
     * Fields are declared in the order toString prints them, unlike PetPregnancyDetailBean where
     * the declaration order differs.
     */
    private String id;
    private String knowledgeId;
    private String pregnanName;
    private String pregnanThuImg;
    private String pregnanImg;
    private String pregnanContent;
    private String pregnanStatus;
    private String pregnanFlag;
    private String createTime;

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
        // A null field prints as 'null', and values containing quotes are not escaped, so the
        // output is for reading, not for parsing back.
        return "PetPregnancyListItemBean{" +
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
