/*
 * Carries one food entry for the prohibited-food lookup: id, food type id, name, image, mark,
 * type, nature, creation time and type name, all as strings. foodTypeId, foodType and typeName are
 * independent fields, and this class keeps no link between them. The accessors do no validation
 * and accept null. toString lists all nine fields quoted, in declaration order.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 宠物禁物查询
 * </pre>
 */
public class PetTypeProhibitBean implements Serializable {

    /**
     * Stream version for Java serialization. Keep it stable so earlier serialized entries stay
     * readable.
     */
    private static final long serialVersionUID = -3951423081634998256L;

    /**
     * id
     */
    private String id;
    /**
     * 食物类型ID
     */
    private String foodTypeId;
    /**
     * 食物名称
     */
    private String foodName;
    /**
     * 食物图片
     */
    private String foodImg;
    /**
     * 食物标签
     */
    private String foodMark;
    /**
     * 食物类型
     */
    private String foodType;
    /**
     * 食物性质
     */
    private String foodNature;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 类型名称
     */
    private String typeName;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFoodImg() {
        return foodImg;
    }

    public void setFoodImg(String foodImg) {
        this.foodImg = foodImg;
    }

    public String getFoodMark() {
        return foodMark;
    }

    public void setFoodMark(String foodMark) {
        this.foodMark = foodMark;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getFoodNature() {
        return foodNature;
    }

    public void setFoodNature(String foodNature) {
        this.foodNature = foodNature;
    }

    public String getFoodType() {
        return foodType;
    }

    /**
     * foodType is stored separately from foodTypeId, and setting one does not change the other.
     */
    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public String getFoodTypeId() {
        return foodTypeId;
    }

    /**
     * The type id is stored as text, with no check that it matches foodType or typeName.
     */
    public void setFoodTypeId(String foodTypeId) {
        this.foodTypeId = foodTypeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * typeName is another independent string that the class does not derive from foodType.
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        // Builds a quoted name='value' list of all fields; a null field shows as 'null'.
        return "PetTypeProhibitBean{" +
                "id='" + id + '\'' +
                ", foodTypeId='" + foodTypeId + '\'' +
                ", foodName='" + foodName + '\'' +
                ", foodImg='" + foodImg + '\'' +
                ", foodMark='" + foodMark + '\'' +
                ", foodType='" + foodType + '\'' +
                ", foodNature='" + foodNature + '\'' +
                ", createTime='" + createTime + '\'' +
                ", typeName='" + typeName + '\'' +
                '}';
    }
}
