/*
 * Carries one record as thirteen strings: id, wormTypeId, wormImg, wormMark, wormDrug,
 * wormDrugImg, wormDrugAge, wormSug, wormPar, wormNature, wormFlag, createTime and typeName. Every
 * accessor stores or returns the value unchanged, and toString lists all thirteen fields in
 * declaration order.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  : 驱虫问题详情
 * </pre>
 */

public class PetDrugsWormDetailBean implements Serializable {
    /**
     * This is the same number as PetDrugsWormDetailItmeBean's UID. That causes no clash, because
     * Java serialization compares the UID only against a class with the same name.
     */
    private static final long serialVersionUID = -462134751834126788L;
    private String id;
    private String wormTypeId;
    private String wormImg;
    private String wormMark;
    private String wormDrug;
    private String wormDrugImg;
    /**
     * Held as a String, so this class enforces no numeric range on it.
     */
    private String wormDrugAge;
    private String wormSug;
    private String wormPar;
    private String wormNature;
    private String wormFlag;
    private String createTime;
    /**
     * typeName is stored next to wormTypeId, but nothing here derives one from the other; each
     * must be set separately.
     */
    private String typeName;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getWormDrug() {
        return wormDrug;
    }

    public String getWormDrugAge() {
        return wormDrugAge;
    }

    public String getWormDrugImg() {
        return wormDrugImg;
    }

    public String getWormFlag() {
        return wormFlag;
    }

    public String getWormImg() {
        return wormImg;
    }

    public String getWormMark() {
        return wormMark;
    }

    public String getWormNature() {
        return wormNature;
    }

    public String getWormPar() {
        return wormPar;
    }

    public String getWormSug() {
        return wormSug;
    }

    public String getWormTypeId() {
        return wormTypeId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setWormDrug(String wormDrug) {
        this.wormDrug = wormDrug;
    }

    public void setWormDrugAge(String wormDrugAge) {
        this.wormDrugAge = wormDrugAge;
    }

    public void setWormDrugImg(String wormDrugImg) {
        this.wormDrugImg = wormDrugImg;
    }

    public void setWormFlag(String wormFlag) {
        this.wormFlag = wormFlag;
    }

    public void setWormImg(String wormImg) {
        this.wormImg = wormImg;
    }

    public void setWormMark(String wormMark) {
        this.wormMark = wormMark;
    }

    public void setWormNature(String wormNature) {
        this.wormNature = wormNature;
    }

    public void setWormPar(String wormPar) {
        this.wormPar = wormPar;
    }

    public void setWormSug(String wormSug) {
        this.wormSug = wormSug;
    }

    public void setWormTypeId(String wormTypeId) {
        this.wormTypeId = wormTypeId;
    }

    @Override
    public String toString() {
        // Every value is printed in single quotes, so an unset field appears as 'null' rather than
        // being left out.
        return "PetDrugsWormDetailBean{" +
                "id='" + id + '\'' +
                ", wormTypeId='" + wormTypeId + '\'' +
                ", wormImg='" + wormImg + '\'' +
                ", wormMark='" + wormMark + '\'' +
                ", wormDrug='" + wormDrug + '\'' +
                ", wormDrugImg='" + wormDrugImg + '\'' +
                ", wormDrugAge='" + wormDrugAge + '\'' +
                ", wormSug='" + wormSug + '\'' +
                ", wormPar='" + wormPar + '\'' +
                ", wormNature='" + wormNature + '\'' +
                ", wormFlag='" + wormFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                ", typeName='" + typeName + '\'' +
                '}';
    }


}
