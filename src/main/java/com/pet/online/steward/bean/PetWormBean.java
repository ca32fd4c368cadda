/*
 * Carries one parasite entry as fourteen String fields, with no logic beyond accessors and
 * toString. Every value is text, including the id, the type id and the creation time, so callers
 * parse numbers or dates themselves. PetWormDetialBean holds one of these as petWorm next to the
 * list of drug entries that belong with it.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * 驱虫列表item
 */

public class PetWormBean implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = -7254518717330461849L;

    /**
     * The entry's own identifier, kept apart from wormTypeId, which names the type it belongs to.
     * Both are Strings, so they must be compared with equals rather than ==.
     */
    private String id;
    private String wormTypeId;
    /**
     * typeName and typeNature are stored on each entry next to wormTypeId. Nothing here looks them
     * up from or checks them against that id.
     */
    private String typeName;
    private String typeNature;
    private String wormImg;
    private String wormName;
    /**
     * wormName, wormSpread and wormPrevent each have a matching Mark field. The two fields in a
     * pair have separate setters, so one can be null while the other is filled.
     */
    private String wormNameMark;
    private String wormSpread;
    private String wormSpreadMark;
    private String wormPrevent;
    private String wormPreventMark;
    /**
     * This is a single free-text value. The structured drug entries travel separately in
     * PetWormDetialBean's drugList.
     */
    private String wormDrugs;
    private String wormFlag;
    /**
     * Kept as text rather than a date type, so no format is enforced when it is set.
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeNature() {
        return typeNature;
    }

    public String getWormDrugs() {
        return wormDrugs;
    }

    public String getWormFlag() {
        return wormFlag;
    }

    public String getWormImg() {
        return wormImg;
    }

    public String getWormName() {
        return wormName;
    }

    public String getWormNameMark() {
        return wormNameMark;
    }

    public String getWormPrevent() {
        return wormPrevent;
    }

    public String getWormPreventMark() {
        return wormPreventMark;
    }

    public String getWormSpread() {
        return wormSpread;
    }

    public String getWormSpreadMark() {
        return wormSpreadMark;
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

    public void setTypeNature(String typeNature) {
        this.typeNature = typeNature;
    }

    public void setWormDrugs(String wormDrugs) {
        this.wormDrugs = wormDrugs;
    }

    public void setWormFlag(String wormFlag) {
        this.wormFlag = wormFlag;
    }

    public void setWormImg(String wormImg) {
        this.wormImg = wormImg;
    }

    public void setWormName(String wormName) {
        this.wormName = wormName;
    }

    public void setWormNameMark(String wormNameMark) {
        this.wormNameMark = wormNameMark;
    }

    public void setWormPrevent(String wormPrevent) {
        this.wormPrevent = wormPrevent;
    }

    public void setWormPreventMark(String wormPreventMark) {
        this.wormPreventMark = wormPreventMark;
    }

    public void setWormSpread(String wormSpread) {
        this.wormSpread = wormSpread;
    }

    public void setWormSpreadMark(String wormSpreadMark) {
        this.wormSpreadMark = wormSpreadMark;
    }

    public void setWormTypeId(String wormTypeId) {
        this.wormTypeId = wormTypeId;
    }

    /**
     * Fields are printed in declaration order. A null field prints as 'null' inside the quotes, so
     * a missing value and the literal text null look the same in logs.
     */
    @Override
    public String toString() {
        return "PetWormBean{" +
                "id='" + id + '\'' +
                ", wormTypeId='" + wormTypeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", typeNature='" + typeNature + '\'' +
                ", wormImg='" + wormImg + '\'' +
                ", wormName='" + wormName + '\'' +
                ", wormNameMark='" + wormNameMark + '\'' +
                ", wormSpread='" + wormSpread + '\'' +
                ", wormSpreadMark='" + wormSpreadMark + '\'' +
                ", wormPrevent='" + wormPrevent + '\'' +
                ", wormPreventMark='" + wormPreventMark + '\'' +
                ", wormDrugs='" + wormDrugs + '\'' +
                ", wormFlag='" + wormFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
