/*
 * Holds one record of id, info, type name, nature, flag, creation time and worm type, all as plain
 * strings reached through simple getters and setters. PetDrugsWormBean keeps a list of these.
 * Because the class is Serializable, a whole instance can be written out and read back.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  : 宠物错误喂养问题
 * </pre>
 */

public class DietFoodTypeBean implements Serializable {
    /**
     * Keeping this value unchanged lets instances written earlier still be read back after
     * compatible field changes. Changing it makes those older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1891302595320556879L;
    private String id;
    private String info;
    private String createTime;
    private String typeName;
    private String typeNature;
    private String typeFlag;
    /**
     * Unlike the other fields, this starts as "1" rather than null, so a record that is never
     * given a worm type still reports "1".
     */
    private String wormType="1";//驱虫类型
    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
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

    public String getWormType() {
        return wormType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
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

    public void setWormType(String wormType) {
        this.wormType = wormType;
    }

    @Override
    public String toString() {
        // Leaves out info and wormType, so printed or logged instances never show those two
        // values.
        return "DietFoodTypeBean{" +
                "id='" + id + '\'' +
                ", typeName='" + typeName + '\'' +
                ", typeNature='" + typeNature + '\'' +
                ", typeFlag='" + typeFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }


}
