/*
 * Carries the head image, nickname and id of one account as plain strings, each with a getter and
 * setter, and printed by toString.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

/**
 * 推荐关注bean类
 */
public class PetAccountRecomBean implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances compatible across field changes until
     * it is changed on purpose.
     */
    private static final long serialVersionUID = -6082672389378096490L;
    private String headImg;
    private String nickName;
    private String id;

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        return "PetAccountRecomBean{" +
                "headImg='" + headImg + '\'' +
                ", nickName='" + nickName + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
