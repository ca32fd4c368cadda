/*
 * Serializable record of one user's profile and position, with every field held as a String,
 * including numbers such as age, coordinates and distance. PetSelectFriendAdapter reads the name,
 * sex, signature, image and distance to fill a row. Because nothing is converted here, callers
 * must parse values themselves and handle null or empty text.
 */
package com.pet.online.fragments.massage.bean;

import java.io.Serializable;

public class SelectUserId implements Serializable {

    private String id;
    private String accountId;
    private String userId;
    private String userImg;
    private String userName;
    private String userSex;
    private String userAge;
    private String userSign;
    /**
     * Latitude and longitude stay as text; nothing here checks their range or format.
     */
    private String userLat;
    private String userLng;
    private String userGeoHash;
    private String createTime;
    /**
     * Read by PetSelectFriendAdapter as a number of kilometres; there it may also be empty, null
     * or the word "null", which blanks the label.
     */
    private String distance;
    /**
     * A fixed id keeps earlier serialized forms readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 4492764439441157488L;

    public String getAccountId() {
        return accountId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserGeoHash() {
        return userGeoHash;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Passed to GlideImageLoader as the avatar source; null leads to the fallback head image set
     * in PetSelectFriendAdapter.
     */
    public String getUserImg() {
        return userImg;
    }

    public String getUserLat() {
        return userLat;
    }

    public String getUserLng() {
        return userLng;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setUserGeoHash(String userGeoHash) {
        this.userGeoHash = userGeoHash;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public void setUserLng(String userLng) {
        this.userLng = userLng;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    /**
     * Every field is quoted; a null field prints as 'null' through string concatenation, for
     * example id='null'.
     */
    @Override
    public String toString() {
        return "SelectUserId{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", userId='" + userId + '\'' +
                ", userImg='" + userImg + '\'' +
                ", userName='" + userName + '\'' +
                ", userSex='" + userSex + '\'' +
                ", userAge='" + userAge + '\'' +
                ", userSign='" + userSign + '\'' +
                ", userLat='" + userLat + '\'' +
                ", userLng='" + userLng + '\'' +
                ", userGeoHash='" + userGeoHash + '\'' +
                ", createTime='" + createTime + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }
}
