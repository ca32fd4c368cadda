/*
 * Holds one vaccine list entry: id, name, introduction, image, nature, category, status flag and
 * creation time, all as strings. The accessors store and return values unchanged, accept null, and
 * do no parsing. toString prints every field quoted, in declaration order.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 宠物疫苗列表
 * </pre>
 */
public class PetVaccineListBean implements Serializable {

    /**
     * Stream version for Java serialization. Changing it makes previously serialized vaccine
     * entries unreadable.
     */
    private static final long serialVersionUID = -1416215617807102767L;

    /**
     * id
     */
    private String id;
    /**
     * 疫苗名称
     */
    private String vaccineName;
    /**
     * 疫苗简介
     */
    private String vaccineInfo;
    /**
     * 疫苗图片
     */
    private String vaccineImg;
    /**
     * 疫苗性质
     */
    private String vaccineNature;
    /**
     * 疫苗分类
     */
    private String vaccineSort;
    /**
     * 状态标识
     */
    private String vaccineFlag;
    /**
     * 创建时间
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The creation time is kept as unparsed text, so ordering by it is lexical unless the caller
     * converts it.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVaccineFlag() {
        return vaccineFlag;
    }

    /**
     * The status flag is stored verbatim. This class does not interpret it, so any filtering on it
     * belongs to the caller.
     */
    public void setVaccineFlag(String vaccineFlag) {
        this.vaccineFlag = vaccineFlag;
    }

    public String getVaccineImg() {
        return vaccineImg;
    }

    public void setVaccineImg(String vaccineImg) {
        this.vaccineImg = vaccineImg;
    }

    public String getVaccineInfo() {
        return vaccineInfo;
    }

    public void setVaccineInfo(String vaccineInfo) {
        this.vaccineInfo = vaccineInfo;
    }

    public String getVaccineName() {
        return vaccineName;
    }

    public void setVaccineName(String vaccineName) {
        this.vaccineName = vaccineName;
    }

    public String getVaccineNature() {
        return vaccineNature;
    }

    public void setVaccineNature(String vaccineNature) {
        this.vaccineNature = vaccineNature;
    }

    public String getVaccineSort() {
        return vaccineSort;
    }

    /**
     * The category is free text with no fixed set of allowed values enforced here.
     */
    public void setVaccineSort(String vaccineSort) {
        this.vaccineSort = vaccineSort;
    }

    @Override
    public String toString() {
        // Produces name='value' pairs for all eight fields; null values print as 'null'.
        return "PetVaccineListBean{" +
                "id='" + id + '\'' +
                ", vaccineName='" + vaccineName + '\'' +
                ", vaccineInfo='" + vaccineInfo + '\'' +
                ", vaccineImg='" + vaccineImg + '\'' +
                ", vaccineNature='" + vaccineNature + '\'' +
                ", vaccineSort='" + vaccineSort + '\'' +
                ", vaccineFlag='" + vaccineFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
