/*
 * Carries one share post being published: the poster's nickname and avatar, the text and image, a
 * detail id and a token, through plain getters and setters. It is Serializable with a fixed
 * version id.
 */
package com.pet.online.foods.bean;

import java.io.Serializable;

/**
 * @function 宠物分享发布内容
 */
public class PetAddFoodsBean implements Serializable {
    /**
     * Changing this id makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1039641129891334631L;

    /**
     * Same field name as PetFoodShowListBean.detailId, so a published post and a listed post can
     * carry the same value.
     */
    private String detailId;
    private String accountNick;
    private String accountImg;

    private String showContent;
    private String showImg;

    private String token;

    public String getAccountImg() {
        return accountImg;
    }

    public String getAccountNick() {
        return accountNick;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getShowContent() {
        return showContent;
    }

    public String getShowImg() {
        return showImg;
    }

    public String getToken() {
        return token;
    }

    public void setAccountImg(String accountImg) {
        this.accountImg = accountImg;
    }

    public void setAccountNick(String accountNick) {
        this.accountNick = accountNick;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setShowContent(String showContent) {
        this.showContent = showContent;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The token is printed in plain text, so logging this bean writes the token to the log.
     */
    @Override
    public String toString() {
        return "PetAddFoodsBean{" +
                "detailId='" + detailId + '\'' +
                ", accountNick='" + accountNick + '\'' +
                ", accountImg='" + accountImg + '\'' +
                ", showContent='" + showContent + '\'' +
                ", showImg='" + showImg + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
