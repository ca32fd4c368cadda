/*
 * One diet entry: its type id and tag, media fields (image type, image, video, video cover), name,
 * title and nature, then food-specific text such as type, image, time, degree, mark, weight,
 * recipes, steps, commons and recommendation, plus a flag, creation time and a structured list of
 * PetRecipesBean ingredients. It also serves as PetDogFoodDetailBean.details, so one entry from
 * PetFoodsSpecialBean.list can fill a detail page.
 */
package com.pet.online.foods.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 狗狗饮食单条数据
 */
public class PetFoodsSpecialListBean implements Serializable {

    /**
     * Changing this id makes serialized entries unreadable.
     */
    private static final long serialVersionUID = -3959751123583102947L;

    private String id;

    /**
     * typeId and typeTag are stored side by side with no check that they agree.
     */
    private String typeId;

    private String typeTag;

    /**
     * Set independently of detailImg and detailVideo; nothing here keeps the media fields
     * consistent with the type.
     */
    private String detailImgType;

    private String detailImg;

    private String detailVideo;

    /**
     * The cover shown for detailVideo, held as its own string.
     */
    private String detailVideoImg;

    private String detailNature;

    private String detailName;

    private String detailTitle;

    /**
     * Every detailFood field is a plain String kept as received; none is parsed or validated here.
     */
    private String detailFoodType;

    private String detailFoodImg;

    /**
     * Text rather than a number or duration, so any arithmetic needs parsing and a guard for null.
     */
    private String detailFoodTime;

    private String detailFoodDegree;

    private String detailFoodMark;

    /**
     * Text, so "200" and "200g" are both accepted as given.
     */
    private String detailFoodWeight;

    /**
     * Held apart from recipesList; neither is derived from the other, so one can be filled while
     * the other is null.
     */
    private String detailFoodRecipes;

    private String detailFoodStep;

    private String detailFoodCommons;

    private String detailFoodRecommend;

    /**
     * A raw string flag compared with equals; its allowed values are not checked here.
     */
    private String detailFoodFlag;

    /**
     * Stored as received with no date handling.
     */
    private String createTime;

    /**
     * Structured ingredient and weight pairs; null when the source leaves it out.
     */
    private List<PetRecipesBean> recipesList;

    public String getCreateTime() {
        return createTime;
    }

    public String getDetailFoodCommons() {
        return detailFoodCommons;
    }

    public String getDetailFoodDegree() {
        return detailFoodDegree;
    }

    public String getDetailFoodFlag() {
        return detailFoodFlag;
    }

    public String getDetailFoodImg() {
        return detailFoodImg;
    }

    public String getDetailFoodMark() {
        return detailFoodMark;
    }

    public String getDetailFoodRecipes() {
        return detailFoodRecipes;
    }

    public String getDetailFoodRecommend() {
        return detailFoodRecommend;
    }

    public String getDetailFoodStep() {
        return detailFoodStep;
    }

    public String getDetailFoodTime() {
        return detailFoodTime;
    }

    public String getDetailFoodType() {
        return detailFoodType;
    }

    public String getDetailFoodWeight() {
        return detailFoodWeight;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public String getDetailImgType() {
        return detailImgType;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getDetailNature() {
        return detailNature;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public String getDetailVideo() {
        return detailVideo;
    }

    public String getDetailVideoImg() {
        return detailVideoImg;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this entry.
     */
    public List<PetRecipesBean> getRecipesList() {
        return recipesList;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeTag() {
        return typeTag;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetailFoodCommons(String detailFoodCommons) {
        this.detailFoodCommons = detailFoodCommons;
    }

    public void setDetailFoodDegree(String detailFoodDegree) {
        this.detailFoodDegree = detailFoodDegree;
    }

    public void setDetailFoodFlag(String detailFoodFlag) {
        this.detailFoodFlag = detailFoodFlag;
    }

    public void setDetailFoodImg(String detailFoodImg) {
        this.detailFoodImg = detailFoodImg;
    }

    public void setDetailFoodMark(String detailFoodMark) {
        this.detailFoodMark = detailFoodMark;
    }

    public void setDetailFoodRecipes(String detailFoodRecipes) {
        this.detailFoodRecipes = detailFoodRecipes;
    }

    public void setDetailFoodRecommend(String detailFoodRecommend) {
        this.detailFoodRecommend = detailFoodRecommend;
    }

    public void setDetailFoodStep(String detailFoodStep) {
        this.detailFoodStep = detailFoodStep;
    }

    public void setDetailFoodTime(String detailFoodTime) {
        this.detailFoodTime = detailFoodTime;
    }

    public void setDetailFoodType(String detailFoodType) {
        this.detailFoodType = detailFoodType;
    }

    public void setDetailFoodWeight(String detailFoodWeight) {
        this.detailFoodWeight = detailFoodWeight;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public void setDetailImgType(String detailImgType) {
        this.detailImgType = detailImgType;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setDetailNature(String detailNature) {
        this.detailNature = detailNature;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public void setDetailVideo(String detailVideo) {
        this.detailVideo = detailVideo;
    }

    public void setDetailVideoImg(String detailVideoImg) {
        this.detailVideoImg = detailVideoImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecipesList(List<PetRecipesBean> recipesList) {
        this.recipesList = recipesList;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }

    /**
     * Prints all twenty-three instance fields, with recipesList expanded through
     * PetRecipesBean.toString.
     */
    @Override
    public String toString() {
        return "PetFoodsSpecialListBean{" +
                "id='" + id + '\'' +
                ", typeId='" + typeId + '\'' +
                ", typeTag='" + typeTag + '\'' +
                ", detailImgType='" + detailImgType + '\'' +
                ", detailImg='" + detailImg + '\'' +
                ", detailVideo='" + detailVideo + '\'' +
                ", detailVideoImg='" + detailVideoImg + '\'' +
                ", detailNature='" + detailNature + '\'' +
                ", detailName='" + detailName + '\'' +
                ", detailTitle='" + detailTitle + '\'' +
                ", detailFoodType='" + detailFoodType + '\'' +
                ", detailFoodImg='" + detailFoodImg + '\'' +
                ", detailFoodTime='" + detailFoodTime + '\'' +
                ", detailFoodDegree='" + detailFoodDegree + '\'' +
                ", detailFoodMark='" + detailFoodMark + '\'' +
                ", detailFoodWeight='" + detailFoodWeight + '\'' +
                ", detailFoodRecipes='" + detailFoodRecipes + '\'' +
                ", detailFoodStep='" + detailFoodStep + '\'' +
                ", detailFoodCommons='" + detailFoodCommons + '\'' +
                ", detailFoodRecommend='" + detailFoodRecommend + '\'' +
                ", detailFoodFlag='" + detailFoodFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                ", recipesList=" + recipesList +
                '}';
    }
}
