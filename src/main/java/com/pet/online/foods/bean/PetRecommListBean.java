/*
 * Carries one recommendation record as a flat set of string properties, each with a getter and a
 * setter, plus a toString that prints them all. There is no logic: setters store the given
 * reference without checks, getters hand it back, and every field stays null until it is set. The
 * class is Serializable, so the whole object can go through Java serialization, and the fixed
 * serialVersionUID below governs which serialized forms can be read back.
 */
package com.pet.online.foods.bean;

import java.io.Serializable;

public class PetRecommListBean implements Serializable {
    /**
     * Fixed stream identifier. Keeping it unchanged lets previously serialized data still load
     * after fields are added. Changing it makes such data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3396300470391456547L;
    /**
     * Every field is a String, including the ones named for times, weights, ids and flags, so no
     * parsing or range checks happen here. Callers that compare or compute with these values must
     * convert the text themselves, and a missing value is null rather than zero or empty.
     */
    private String detailNature;
    private String detailName;
    private String typeTag;
    private String detailImgType;
    private String detailTitle;
    private String detailFoodStep;
    private String detailFoodRecommend;
    private String detailVideoImg;
    private String detailFoodTime;
    private String detailFoodFlag;
    private String detailFoodMark;
    private String detailFoodCommons;
    private String createTime;
    private String detailImg;
    private String detailFoodWeight;
    private String typeId;
    private String id;
    private String detailFoodType;
    private String detailFoodRecipes;
    private String detailVideo;
    private String detailFoodDegree;

    public void setDetailNature(String detailNature) {
        this.detailNature = detailNature;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getTypeTag() {
        return typeTag;
    }

    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }

    public String getDetailImgType() {
        return detailImgType;
    }

    public void setDetailImgType(String detailImgType) {
        this.detailImgType = detailImgType;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public String getDetailFoodStep() {
        return detailFoodStep;
    }

    public void setDetailFoodStep(String detailFoodStep) {
        this.detailFoodStep = detailFoodStep;
    }

    public String getDetailFoodRecommend() {
        return detailFoodRecommend;
    }

    public void setDetailFoodRecommend(String detailFoodRecommend) {
        this.detailFoodRecommend = detailFoodRecommend;
    }

    public void setDetailVideoImg(String detailVideoImg) {
        this.detailVideoImg = detailVideoImg;
    }

    public void setDetailFoodTime(String detailFoodTime) {
        this.detailFoodTime = detailFoodTime;
    }

    public void setDetailFoodFlag(String detailFoodFlag) {
        this.detailFoodFlag = detailFoodFlag;
    }

    public void setDetailFoodMark(String detailFoodMark) {
        this.detailFoodMark = detailFoodMark;
    }

    public String getDetailFoodCommons() {
        return detailFoodCommons;
    }

    public void setDetailFoodCommons(String detailFoodCommons) {
        this.detailFoodCommons = detailFoodCommons;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public void setDetailFoodWeight(String detailFoodWeight) {
        this.detailFoodWeight = detailFoodWeight;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * There is no uniqueness or format check. Because equals and hashCode are not overridden, two
     * beans with the same id still compare by identity.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setDetailFoodType(String detailFoodType) {
        this.detailFoodType = detailFoodType;
    }

    public void setDetailFoodRecipes(String detailFoodRecipes) {
        this.detailFoodRecipes = detailFoodRecipes;
    }

    public void setDetailVideo(String detailVideo) {
        this.detailVideo = detailVideo;
    }

    public void setDetailFoodDegree(String detailFoodDegree) {
        this.detailFoodDegree = detailFoodDegree;
    }

    /**
     * Getters return the stored reference itself, and since String is immutable, callers cannot
     * change the bean's state through it.
     */
    public String getDetailNature() {
        return detailNature;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public String getDetailVideoImg() {
        return detailVideoImg;
    }

    public String getDetailFoodTime() {
        return detailFoodTime;
    }

    public String getDetailFoodFlag() {
        return detailFoodFlag;
    }

    public String getDetailFoodMark() {
        return detailFoodMark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public String getDetailFoodWeight() {
        return detailFoodWeight;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getId() {
        return id;
    }

    public String getDetailFoodType() {
        return detailFoodType;
    }

    public String getDetailFoodRecipes() {
        return detailFoodRecipes;
    }

    public String getDetailVideo() {
        return detailVideo;
    }

    public String getDetailFoodDegree() {
        return detailFoodDegree;
    }

    /**
     * Prints each field as name='value', so a null field shows as 'null' inside the quotes and
     * cannot be told apart from the literal text null. detailVideo comes first, ahead of the
     * declaration order, and no field is skipped, so long text fields make the output long.
     */
    @Override
    public String toString() {
        return "PetRecommListBean{" +
                "detailVideo='" + detailVideo + '\'' +
                ", detailNature='" + detailNature + '\'' +
                ", detailName='" + detailName + '\'' +
                ", typeTag='" + typeTag + '\'' +
                ", detailImgType='" + detailImgType + '\'' +
                ", detailTitle='" + detailTitle + '\'' +
                ", detailFoodStep='" + detailFoodStep + '\'' +
                ", detailFoodRecommend='" + detailFoodRecommend + '\'' +
                ", detailVideoImg='" + detailVideoImg + '\'' +
                ", detailFoodTime='" + detailFoodTime + '\'' +
                ", detailFoodFlag='" + detailFoodFlag + '\'' +
                ", detailFoodMark='" + detailFoodMark + '\'' +
                ", detailFoodCommons='" + detailFoodCommons + '\'' +
                ", createTime='" + createTime + '\'' +
                ", detailImg='" + detailImg + '\'' +
                ", detailFoodWeight='" + detailFoodWeight + '\'' +
                ", typeId='" + typeId + '\'' +
                ", id='" + id + '\'' +
                ", detailFoodType='" + detailFoodType + '\'' +
                ", detailFoodRecipes='" + detailFoodRecipes + '\'' +
                ", detailFoodDegree='" + detailFoodDegree + '\'' +
                '}';
    }
}
