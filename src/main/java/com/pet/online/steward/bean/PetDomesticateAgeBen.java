/*
 * Holds one type record (id, name, nature, flag and creation time) as plain strings. It has the
 * same fields as DietFoodTypeBean apart from info and wormType, and its toString prints them in
 * the same order. The accessors only store and return values, so any field may be null.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  : 宠物驯化问题
 * </pre>
 */

public class PetDomesticateAgeBen implements Serializable {

    private static final long serialVersionUID = -5592352192099355154L;

    /**
     * Every field starts as null; there is no default value like the one DietFoodTypeBean gives
     * its wormType.
     */
    private String id;
    private String typeName;
    private String typeNature;
    private String typeFlag;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getTypeFlag() {
        return typeFlag;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeNature() {
        return typeNature;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTypeFlag(String typeFlag) {
        this.typeFlag = typeFlag;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeNature(String typeNature) {
        this.typeNature = typeNature;
    }

    @Override
    public String toString() {
        return "PetDomesticateAgeBen{" +
                "id='" + id + '\'' +
                ", typeName='" + typeName + '\'' +
                ", typeNature='" + typeNature + '\'' +
                ", typeFlag='" + typeFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
