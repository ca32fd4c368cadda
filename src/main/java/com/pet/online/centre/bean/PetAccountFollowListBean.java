/*
 * Describes one account entry in a follow or fans list as five text fields, with no logic beyond
 * storing and returning them.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class PetAccountFollowListBean implements Serializable {

    private static final long serialVersionUID = 2237603452569915566L;
    /**
     * isFollow is a String, not a boolean, so callers compare its text. No value set is enforced,
     * and it may be null.
     */
    private String isFollow;
    private String headImg;
    private String nickName;
    /**
     * extra holds arbitrary text that is passed through unchanged.
     */
    private String extra;
    private String id;

    public String getExtra() {
        return extra;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getNickName() {
        return nickName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Every field is quoted, so an unset field prints as the text null inside quotes.
     */
    @Override
    public String toString() {
        return "PetAccountFollowListBean{" +
                "isFollow='" + isFollow + '\'' +
                ", headImg='" + headImg + '\'' +
                ", nickName='" + nickName + '\'' +
                ", extra='" + extra + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
