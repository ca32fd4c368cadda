/*
 * Mirrors IllnessPointBean field for field, except that drugList is a List of strings instead of a
 * single String. This lets the same disease data carry its drugs as separate items. Fields are set
 * and read only through plain accessors, none of which check or copy their arguments. Because the
 * class is Serializable, an instance can be written and read back, provided the list stored in
 * drugList is itself serializable.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;
import java.util.List;

public class IllnessPointDetailBean implements Serializable{

    /**
     * Instances written with this value can only be read back while it stays the same; changing it
     * makes such streams fail to deserialize.
     */
    private static final long serialVersionUID = 7320867113572885840L;
    private String id;
    private String checkPointId;
    private String diseaseImg;
    private String diseaseName;
    private String diseaseTag;
    private String diseaseMark;
    private String diseaseSymptoms;
    private String diseaseMethod;
    private String drugIds;
    private String diseaseFlag;
    private String createTime;
    private String checkPoint;
    private String checkNature;
    /**
     * Holds the caller's list reference itself, not a copy, so changes made through either side
     * show up in this bean.
     */
    private List<String> drugList;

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

    /**
     * Returns the stored list object itself, which is null until setDrugList is called.
     */
    public List<String> getDrugList() {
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

    /**
     * Stores the reference exactly as given; passing null clears the list.
     */
    public void setDrugList(List<String> drugList) {
        this.drugList = drugList;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // drugList is printed through the list's own toString and then wrapped in single quotes.
        // For example, a two-item list prints as drugList='[a, b]', and an unset list prints as
        // 'null'.
        return "IllnessPointDetailBean{" +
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
