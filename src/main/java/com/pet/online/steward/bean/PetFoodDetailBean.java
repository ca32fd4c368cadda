/*
 * Serializable data holder for one food entry, with nine String fields for id, type, name, image,
 * mark, nature and creation time. Each getter returns its field and each setter overwrites it,
 * with no validation or conversion, so every field is null until set.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetFoodDetailBean implements Serializable {
  /**
   * A negative value works as well as a positive one; changing it breaks reading instances
   * serialized under the old value.
   */
  private static final long serialVersionUID = -4982279692435608974L;

  private String foodNature;
  private String id;
  private String foodMark;
  private String foodName;
  /**
   * foodTypeId, typeName and foodType are three separate fields; setting one leaves the others
   * unchanged, so callers must keep them consistent themselves.
   */
  private String foodTypeId;
  private String foodImg;
  private String typeName;
  private String foodType;
  private String createTime;

  public String getCreateTime() {
    return createTime;
  }

  public String getFoodImg() {
    return foodImg;
  }

  public String getFoodMark() {
    return foodMark;
  }

  public String getFoodName() {
    return foodName;
  }

  public String getFoodNature() {
    return foodNature;
  }

  public String getFoodType() {
    return foodType;
  }

  public String getFoodTypeId() {
    return foodTypeId;
  }

  public String getId() {
    return id;
  }

  public String getTypeName() {
    return typeName;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setFoodImg(String foodImg) {
    this.foodImg = foodImg;
  }

  public void setFoodMark(String foodMark) {
    this.foodMark = foodMark;
  }

  public void setFoodName(String foodName) {
    this.foodName = foodName;
  }

  public void setFoodNature(String foodNature) {
    this.foodNature = foodNature;
  }

  public void setFoodType(String foodType) {
    this.foodType = foodType;
  }

  public void setFoodTypeId(String foodTypeId) {
    this.foodTypeId = foodTypeId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }

  @Override
  public String toString() {
    // Prints every field, id first and typeName last, each inside single quotes, so a null field
    // appears as 'null'.
    return "PetFoodDetailBean{" +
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
