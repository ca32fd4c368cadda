/*
 * Holds user profile fields (id, avatar, name, sex, age, signature, latitude and longitude)
 * together with a token, all as Strings with direct getters and setters. Values are neither
 * validated nor converted, so coordinates and age travel as text. toString prints every field,
 * including the token.
 */
package com.pet.online.login.bean;

import java.io.Serializable;

public class PetIMRegisterBody implements Serializable {


    /**
     * Fixed serialVersionUID keeps serialized instances readable while the field set changes
     * compatibly.
     */
    private static final long serialVersionUID = 7866002828301120098L;

    private String userId;
    private String userImg;
    private String userName;
    private String userSex;
    private String userAge;
    private String userSign;
    /**
     * Latitude and longitude are separate text fields, so swapping the two setters would go
     * unnoticed here.
     */
    private String userLat;
    private String userLng;
    /**
     * The token sits alongside the profile data, so any holder of this object, and its toString
     * output, carries it.
     */
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserSign() {
        return userSign;
    }

    public String getUserLat() {
        return userLat;
    }

    public String getUserLng() {
        return userLng;
    }

    public String getToken() {
        return token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public void setUserLng(String userLng) {
        this.userLng = userLng;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        // Unset fields print as null, and values are single-quoted so leading or trailing spaces
        // stay visible.
        return "PetIMRegisterBody{" +
                "userId='" + userId + '\'' +
                ", userImg='" + userImg + '\'' +
                ", userName='" + userName + '\'' +
                ", userSex='" + userSex + '\'' +
                ", userAge='" + userAge + '\'' +
                ", userSign='" + userSign + '\'' +
                ", userLat='" + userLat + '\'' +
                ", userLng='" + userLng + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
