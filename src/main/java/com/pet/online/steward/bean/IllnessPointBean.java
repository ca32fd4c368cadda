/*
 * Describes one disease record as fourteen String fields: its id, checkPointId, image, name, tag,
 * mark, symptoms, method, drug ids, flag, creation time, checkPoint, checkNature and drugList.
 * Each field has a plain getter and setter with no checks, so null and empty strings pass through
 * unchanged. IllnessPointDetailBean declares the same fields, except that it holds drugList as a
 * List of strings instead of one String.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  :  宠物疾病
 * </pre>
 */

public class IllnessPointBean implements Serializable {

    private static final long serialVersionUID = 2032519273262365821L;
    private String id;
    private String checkPointId;
    private String diseaseImg;
    private String diseaseName;
    private String diseaseTag;
    private String diseaseMark;
    private String diseaseSymptoms;
    private String diseaseMethod;
    /**
     * drugIds and drugList are separate fields, and no code here keeps them consistent; setting
     * one leaves the other as it was.
     */
    private String drugIds;
    private String diseaseFlag;
    private String createTime;
    /**
     * checkPoint and checkNature share their names with IllnessBean's fields, but nothing here
     * fills them from an IllnessBean. They hold whatever their setters were given.
     */
    private String checkPoint;
    private String checkNature;
    /**
     * Declared as a single String, so this class never splits the drug list into separate items.
     */
    private String drugList;

    public String getCheckNature() {
        return checkNature;
    }

    public String getCheckPoint() {
        return checkPoint;
    }

    public String getCheckPointId() {
        return checkPointId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDiseaseFlag() {
        return diseaseFlag;
    }

    public String getDiseaseImg() {
        return diseaseImg;
    }

    public String getDiseaseMark() {
        return diseaseMark;
    }

    public String getDiseaseMethod() {
        return diseaseMethod;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getDiseaseSymptoms() {
        return diseaseSymptoms;
    }

    public String getDiseaseTag() {
        return diseaseTag;
    }

    public String getDrugIds() {
        return drugIds;
    }

    public String getDrugList() {
        return drugList;
    }

    public String getId() {
        return id;
    }

    public void setCheckNature(String checkNature) {
        this.checkNature = checkNature;
    }

    public void setCheckPoint(String checkPoint) {
        this.checkPoint = checkPoint;
    }

    public void setCheckPointId(String checkPointId) {
        this.checkPointId = checkPointId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiseaseFlag(String diseaseFlag) {
        this.diseaseFlag = diseaseFlag;
    }

    public void setDiseaseImg(String diseaseImg) {
        this.diseaseImg = diseaseImg;
    }

    public void setDiseaseMark(String diseaseMark) {
        this.diseaseMark = diseaseMark;
    }

    public void setDiseaseMethod(String diseaseMethod) {
        this.diseaseMethod = diseaseMethod;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public void setDiseaseSymptoms(String diseaseSymptoms) {
        this.diseaseSymptoms = diseaseSymptoms;
    }

    public void setDiseaseTag(String diseaseTag) {
        this.diseaseTag = diseaseTag;
    }

    public void setDrugIds(String drugIds) {
        this.drugIds = drugIds;
    }

    public void setDrugList(String drugList) {

        this.drugList = drugList;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints all fourteen fields in declaration order, each wrapped in single quotes, so a
        // null field appears as 'null'.
        return "IllnessPointBean{" +
                "id='" + id + '\'' +
                ", checkPointId='" + checkPointId + '\'' +
                ", diseaseImg='" + diseaseImg + '\'' +
                ", diseaseName='" + diseaseName + '\'' +
                ", diseaseTag='" + diseaseTag + '\'' +
                ", diseaseMark='" + diseaseMark + '\'' +
                ", diseaseSymptoms='" + diseaseSymptoms + '\'' +
                ", diseaseMethod='" + diseaseMethod + '\'' +
                ", drugIds='" + drugIds + '\'' +
                ", diseaseFlag='" + diseaseFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                ", checkPoint='" + checkPoint + '\'' +
                ", checkNature='" + checkNature + '\'' +
                ", drugList='" + drugList + '\'' +
                '}';
    }
}
