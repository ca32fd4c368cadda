/*
 * Holds one help post as fifteen strings: its ids, title, content and images, counts and flags, a
 * comment list, the creation time and the poster's account, nickname and avatar. Nothing is parsed
 * or validated here, so counts stay text and flags are unrestricted strings. It is Serializable so
 * an instance can go through Java serialization. toString prints the fields from id through
 * account.
 */
package com.pet.online.city.bean;

import java.io.Serializable;

/**
 * 互助签到
 */

public class PetCityHeplSginBean implements Serializable {

    /**
     * Fixed so serialized instances stay readable while field changes remain compatible.
     */
    private static final long serialVersionUID = -1703992238208091729L;
    private String id;
    private String accountId;
    private String helpTitle;
    private String helpContent;
    /**
     * One string; nothing here splits it into image entries.
     */
    private String helpImg;
    /**
     * Counts are kept as text, so any arithmetic needs parsing first.
     */
    private String helpUps;
    private String helpComments;
    private String helpFlag;
    private String helpUpsFlag;
    /**
     * A single string, not a collection; any structure inside it is not parsed here.
     */
    private String commentList;
    private String helpDeleteFlag;
    /**
     * Kept as the raw string given; no date handling happens here.
     */
    private String createTime;
    private String account;
    private String nickName;
    private String headImg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getHelpTitle() {
        return helpTitle;
    }

    public void setHelpTitle(String helpTitle) {
        this.helpTitle = helpTitle;
    }

    public String getHelpContent() {
        return helpContent;
    }

    public void setHelpContent(String helpContent) {
        this.helpContent = helpContent;
    }

    public String getHelpImg() {
        return helpImg;
    }

    public void setHelpImg(String helpImg) {
        this.helpImg = helpImg;
    }

    public String getHelpUps() {
        return helpUps;
    }

    public void setHelpUps(String helpUps) {
        this.helpUps = helpUps;
    }

    public String getHelpComments() {
        return helpComments;
    }

    public void setHelpComments(String helpComments) {
        this.helpComments = helpComments;
    }

    public String getHelpFlag() {
        return helpFlag;
    }

    public void setHelpFlag(String helpFlag) {
        this.helpFlag = helpFlag;
    }

    public String getHelpUpsFlag() {
        return helpUpsFlag;
    }

    public void setHelpUpsFlag(String helpUpsFlag) {
        this.helpUpsFlag = helpUpsFlag;
    }

    public String getCommentList() {
        return commentList;
    }

    public void setCommentList(String commentList) {
        this.commentList = commentList;
    }

    public String getHelpDeleteFlag() {
        return helpDeleteFlag;
    }

    public void setHelpDeleteFlag(String helpDeleteFlag) {
        this.helpDeleteFlag = helpDeleteFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    @Override
    public String toString() {
        // The output covers id through account; nickName and headImg are not part of it.
        return "PetCityHeplSginBean{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", helpTitle='" + helpTitle + '\'' +
                ", helpContent='" + helpContent + '\'' +
                ", helpImg='" + helpImg + '\'' +
                ", helpUps='" + helpUps + '\'' +
                ", helpComments='" + helpComments + '\'' +
                ", helpFlag='" + helpFlag + '\'' +
                ", helpUpsFlag='" + helpUpsFlag + '\'' +
                ", commentList='" + commentList + '\'' +
                ", helpDeleteFlag='" + helpDeleteFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                ", account='" + account + '\'' +
                '}';
    }
}
