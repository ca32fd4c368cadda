/*
 * Serializable holder for the account a third-party sign-in platform returns. It has five plain
 * fields, set through setters and read through getters. toString prints every field.
 */
package com.pet.online.login.bean;

import java.io.Serializable;

/**
 * Account of a third-party sign-in platform (type, token, user id, name, icon).
 */
public class PetPlatFormBean implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances be read back as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 3394494255400564622L;
    private int loginType;
    private String token;
    private String userId;
    private String userName;
    private String userIcon;

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    /**
     * Strings are printed in quotes, null fields print as null, and loginType prints as its
     * number. For example, type 2 with a null name gives "loginType=2, ..., userName='null'".
     */
    @Override
    public String toString() {
        return "PetPlatFormBean{" +
                "loginType=" + loginType +
                ", token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userIcon='" + userIcon + '\'' +
                '}';
    }
}
