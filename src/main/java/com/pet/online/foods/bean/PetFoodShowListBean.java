/*
 * A single share post as it appears in a list: the fields of PetFoodShowDetailBean plus detailId
 * and showDeleteFlag. Plain getters and setters move the values in and out, and it is Serializable
 * with a fixed version id.
 */
package com.pet.online.foods.bean;

import com.pet.online.bean.article.detail.DetailCommentList;

import java.io.Serializable;
import java.util.List;

/**
 * 宠物分享单条数据
 */
public class PetFoodShowListBean implements Serializable {
    /**
     * Changing this id makes earlier serialized entries unreadable.
     */
    private static final long serialVersionUID = -3698779704941516945L;

    /**
     * id names this post, while detailId is a separate value; the two are never set from one
     * another here.
     */
    private String id;

    /**
     * The same field name as PetAddFoodsBean.detailId.
     */
    private String detailId;

    private String accountId;

    private String accountNick;

    private String accountImg;

    private String showContent;

    private String showImg;

    /**
     * Counts held as text must be parsed to numbers before use, for example "3" plus one gives "4"
     * only after conversion, and null or non-numeric values need a guard.
     */
    private String showUps;

    private String showComments;

    /**
     * Flag values are plain strings with no fixed set checked here; compare them with equals.
     */
    private String showFlag;

    /**
     * Stored exactly as received and never parsed into a date here.
     */
    private String createTime;

    /**
     * Returned by reference from the getter, so edits by the caller change the bean, and it stays
     * null if never set.
     */
    private List<DetailCommentList> commentList;

    /**
     * Stored independently of showUps, so toggling one does not update the other.
     */
    private String showUpsFlag;

    /**
     * Present only on list entries, not on PetFoodShowDetailBean.
     */
    private String showDeleteFlag;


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

    public String getDetailId() {
        return detailId;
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

    public String getShowDeleteFlag() {
        return showDeleteFlag;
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

    public void setDetailId(String detailId) {
        this.detailId = detailId;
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

    public void setShowDeleteFlag(String showDeleteFlag) {
        this.showDeleteFlag = showDeleteFlag;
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
     * Prints all fourteen instance fields; the nested comments print through DetailCommentList's
     * own toString.
     */
    @Override
    public String toString() {
        return "PetFoodShowListBean{" +
                "id='" + id + '\'' +
                ", detailId='" + detailId + '\'' +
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
                ", showDeleteFlag='" + showDeleteFlag + '\'' +
                '}';
    }
}
