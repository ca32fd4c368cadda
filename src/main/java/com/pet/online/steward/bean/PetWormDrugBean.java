/*
 * Describes one drug entry as twelve String fields. PetWormDetialBean collects these in its
 * drugList alongside a PetWormBean. Four values, name, object, sug and par, each come with a Mark
 * companion field, in the same way PetWormBean pairs its name, spread and prevent fields. No field
 * is validated or defaulted, so any value that is never set stays null.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetWormDrugBean implements Serializable {

    /**
     * Fixed so that stored or passed instances keep deserializing after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 278284284529955693L;

    /**
     * The drug's own identifier, as text. Nothing here links it to a PetWormBean id; the grouping
     * comes only from which drugList holds the entry.
     */
    private String id;
    /**
     * Image reference stored as given, with no check on its form.
     */
    private String wormDrugImg;
    private String wormDrugName;
    /**
     * Each Mark field is set independently of its base field, so code reading a pair must handle
     * either side being null.
     */
    private String wormDrugNameMark;
    private String wormDrugObject;
    private String wormDrugObjectMark;
    private String wormDrugSug;
    private String wormDrugSugMark;
    private String wormDrugPar;
    private String wormDrugParMark;
    /**
     * Held as text, so a flag value of "1" and one of "01" are different strings and do not
     * compare equal.
     */
    private String wormDrugFlag;
    /**
     * Plain text with no enforced date format.
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getWormDrugFlag() {
        return wormDrugFlag;
    }

    public String getWormDrugImg() {
        return wormDrugImg;
    }

    public String getWormDrugName() {
        return wormDrugName;
    }

    public String getWormDrugNameMark() {
        return wormDrugNameMark;
    }

    public String getWormDrugObject() {
        return wormDrugObject;
    }

    public String getWormDrugObjectMark() {
        return wormDrugObjectMark;
    }

    public String getWormDrugPar() {
        return wormDrugPar;
    }

    public String getWormDrugParMark() {
        return wormDrugParMark;
    }

    public String getWormDrugSug() {
        return wormDrugSug;
    }

    public String getWormDrugSugMark() {
        return wormDrugSugMark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWormDrugFlag(String wormDrugFlag) {
        this.wormDrugFlag = wormDrugFlag;
    }

    public void setWormDrugImg(String wormDrugImg) {
        this.wormDrugImg = wormDrugImg;
    }

    public void setWormDrugName(String wormDrugName) {
        this.wormDrugName = wormDrugName;
    }

    public void setWormDrugNameMark(String wormDrugNameMark) {
        this.wormDrugNameMark = wormDrugNameMark;
    }

    public void setWormDrugObject(String wormDrugObject) {
        this.wormDrugObject = wormDrugObject;
    }

    public void setWormDrugObjectMark(String wormDrugObjectMark) {
        this.wormDrugObjectMark = wormDrugObjectMark;
    }

    public void setWormDrugPar(String wormDrugPar) {
        this.wormDrugPar = wormDrugPar;
    }

    public void setWormDrugParMark(String wormDrugParMark) {
        this.wormDrugParMark = wormDrugParMark;
    }

    public void setWormDrugSug(String wormDrugSug) {
        this.wormDrugSug = wormDrugSug;
    }

    public void setWormDrugSugMark(String wormDrugSugMark) {
        this.wormDrugSugMark = wormDrugSugMark;
    }

    /**
     * All twelve fields appear in declaration order, each wrapped in quotes, and nulls show as
     * 'null'.
     */
    @Override
    public String toString() {
        return "PetWormDrugBean{" +
                "id='" + id + '\'' +
                ", wormDrugImg='" + wormDrugImg + '\'' +
                ", wormDrugName='" + wormDrugName + '\'' +
                ", wormDrugNameMark='" + wormDrugNameMark + '\'' +
                ", wormDrugObject='" + wormDrugObject + '\'' +
                ", wormDrugObjectMark='" + wormDrugObjectMark + '\'' +
                ", wormDrugSug='" + wormDrugSug + '\'' +
                ", wormDrugSugMark='" + wormDrugSugMark + '\'' +
                ", wormDrugPar='" + wormDrugPar + '\'' +
                ", wormDrugParMark='" + wormDrugParMark + '\'' +
                ", wormDrugFlag='" + wormDrugFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
