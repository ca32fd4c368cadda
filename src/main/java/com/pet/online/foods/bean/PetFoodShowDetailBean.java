/*
 * The full record of a single share post: its id, author id, nickname and avatar, text and image,
 * up and comment counts, flags, creation time and comments. It has most field names of
 * PetFoodShowListBean but lacks detailId and showDeleteFlag, so the two types are not
 * interchangeable without mapping.
 */
package com.pet.online.foods.bean;

import com.pet.online.bean.article.detail.DetailCommentList;

import java.io.Serializable;
import java.util.List;

/**
 * 宠物分享详情
 */
public class PetFoodShowDetailBean implements Serializable {

    /**
     * Changing this id breaks deserialization of instances written with the old value.
     */
    private static final long serialVersionUID = -6478761523910223948L;

    private String id;

    private String accountId;

    private String accountNick;

    private String accountImg;

    private String showContent;

    private String showImg;

    /**
     * Counts are kept as text. Parse them before incrementing, for example "12" becomes 12 and
     * then 13, and guard against null or non-numeric values.
     */
    private String showUps;

    private String showComments;

    /**
     * Flags are raw strings; test them with equals.
     */
    private String showFlag;

    /**
     * Kept as received, with no parsing or formatting here.
     */
    private String createTime;

    /**
     * The getter returns this same list reference, so a caller who edits it also changes this
     * bean.
     */
    private List<DetailCommentList> commentList;

    /**
     * Stored separately from showUps, so a change to one does not update the other.
     */
    private String showUpsFlag;

    public String getAccountId() {
        return accountId;
    }

    public String getAccountImg() {
        return accountImg;
    }

    public String getAccountNick() {
        return accountNick;
    }

    public List<DetailCommentList> getCommentList() {
        return commentList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getShowComments() {
        return showComments;
    }

    public String getShowContent() {
        return showContent;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public String getShowImg() {
        return showImg;
    }

    public String getShowUps() {
        return showUps;
    }

    public String getShowUpsFlag() {
        return showUpsFlag;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountImg(String accountImg) {
        this.accountImg = accountImg;
    }

    public void setAccountNick(String accountNick) {
        this.accountNick = accountNick;
    }

    public void setCommentList(List<DetailCommentList> commentList) {
        this.commentList = commentList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowComments(String showComments) {
        this.showComments = showComments;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public void setShowUps(String showUps) {
        this.showUps = showUps;
    }

    public void setShowUpsFlag(String showUpsFlag) {
        this.showUpsFlag = showUpsFlag;
    }

    /**
     * Prints all twelve fields, including the nested comment list.
     */
    @Override
    public String toString() {
        return "PetFoodShowDetailBean{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", accountNick='" + accountNick + '\'' +
                ", accountImg='" + accountImg + '\'' +
                ", showContent='" + showContent + '\'' +
                ", showImg='" + showImg + '\'' +
                ", showUps='" + showUps + '\'' +
                ", showComments='" + showComments + '\'' +
                ", showFlag='" + showFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                ", commentList=" + commentList +
                ", showUpsFlag='" + showUpsFlag + '\'' +
                '}';
    }
}
