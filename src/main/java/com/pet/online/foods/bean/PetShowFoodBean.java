/*
 * Holds one user post tied to a detail record: who posted it, its text and image, counters and
 * flags kept as strings, and the comments attached to it. Each field has a plain getter and setter
 * with no checks, and toString prints the whole post, including the comment list. Since the class
 * is Serializable, the runtime comment list and its DetailCommentList elements must also be
 * serializable for the object to be written.
 */
package com.pet.online.foods.bean;

import com.pet.online.bean.article.detail.DetailCommentList;

import java.io.Serializable;
import java.util.List;

public class PetShowFoodBean implements Serializable {
    private static final long serialVersionUID = 8708097838143115944L;
    private String id;
    private String detailId;
    private String accountId;
    private String accountNick;
    private String accountImg;
    private String showContent;
    private String showImg;
    /**
     * showUps and showComments are String values, so any arithmetic on them needs parsing first
     * and writing the string back afterwards.
     */
    private String showUps;
    private String showComments;
    private String showFlag;
    private String createTime;
    /**
     * The list is stored and returned by reference because the setter does not copy it. Later
     * changes to the caller's list therefore show through getCommentList, and the reverse holds as
     * well.
     */
    private List<DetailCommentList> commentList;
    private String showUpsFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountNick() {
        return accountNick;
    }

    public void setAccountNick(String accountNick) {
        this.accountNick = accountNick;
    }

    public String getAccountImg() {
        return accountImg;
    }

    public void setAccountImg(String accountImg) {
        this.accountImg = accountImg;
    }

    public String getShowContent() {
        return showContent;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public String getShowUps() {
        return showUps;
    }

    public void setShowUps(String showUps) {
        this.showUps = showUps;
    }

    public String getShowComments() {
        return showComments;
    }

    public void setShowComments(String showComments) {
        this.showComments = showComments;
    }

    public String getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(String showFlag) {
        this.showFlag = showFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<DetailCommentList> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<DetailCommentList> commentList) {
        this.commentList = commentList;
    }

    public String getShowUpsFlag() {
        return showUpsFlag;
    }

    public void setShowUpsFlag(String showUpsFlag) {
        this.showUpsFlag = showUpsFlag;
    }

    @Override
    public String toString() {
        // commentList is rendered through the list's own toString inside quotes, so each element's
        // toString appears here, and a null list prints as 'null'.
        return "PetShowFoodBean{" +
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
                ", commentList='" + commentList + '\'' +
                ", showUpsFlag='" + showUpsFlag + '\'' +
                '}';
    }
}
