/*
 * Gathers everything a food detail page shows in one object: the main diet entry as a
 * PetFoodsSpecialListBean, comments, share posts and their count, recommended items and a
 * collection flag. Getters and setters only, and toString prints the nested lists through their
 * own toString.
 */
package com.pet.online.foods.bean;

import com.pet.online.bean.article.detail.DetailCommentList;

import java.io.Serializable;
import java.util.List;

/**
 * 宠物狗粮详情页实体类
 */
public class PetDogFoodDetailBean implements Serializable {
    private static final long serialVersionUID = 4112272628893442255L;

    /**
     * Reuses the article detail comment type, so comments here and on articles share one shape.
     */
    private List<DetailCommentList> commentList;

    /**
     * Held as text, unlike the int totals in PetFoodShowBean, so it must be parsed before any
     * arithmetic, with a guard for null or non-numeric values.
     */
    private String showNumber;

    /**
     * The same type as the entries in PetFoodsSpecialBean.list, so one list item can fill this
     * field.
     */
    private PetFoodsSpecialListBean details;

    private List<PetShowFoodBean> showList;

    private List<PetRecommListBean> recommList;

    /**
     * A String here, while PetFoodDetailCollectionBean.clickFlag is an int. Compare it with
     * equals, not ==.
     */
    private String collectionFlag;

    public String getCollectionFlag() {
        return collectionFlag;
    }

    public List<DetailCommentList> getCommentList() {
        return commentList;
    }

    public PetFoodsSpecialListBean getDetails() {
        return details;
    }

    public List<PetRecommListBean> getRecommList() {
        return recommList;
    }

    public List<PetShowFoodBean> getShowList() {
        return showList;
    }

    public String getShowNumber() {
        return showNumber;
    }

    public void setCollectionFlag(String collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public void setCommentList(List<DetailCommentList> commentList) {
        this.commentList = commentList;
    }

    public void setDetails(PetFoodsSpecialListBean details) {
        this.details = details;
    }

    public void setRecommList(List<PetRecommListBean> recommList) {
        this.recommList = recommList;
    }

    public void setShowList(List<PetShowFoodBean> showList) {
        this.showList = showList;
    }

    public void setShowNumber(String showNumber) {
        this.showNumber = showNumber;
    }

    /**
     * Recurses into every nested bean and list, so the output can grow long for pages with many
     * comments.
     */
    @Override
    public String toString() {
        return "PetDogFoodDetailBean{" +
                "commentList=" + commentList +
                ", showNumber='" + showNumber + '\'' +
                ", details=" + details +
                ", showList=" + showList +
                ", recommList=" + recommList +
                ", collectionFlag='" + collectionFlag + '\'' +
                '}';
    }
}
