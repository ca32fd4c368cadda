/*
 * Carries a NetEase IM token and account id pair, filled through setters after construction;
 * toString prints both values.
 */
package com.pet.online.login.bean;

import java.io.Serializable;

/**
 * 描述：网易IM注册
 */
public class NeteaseImRegister implements Serializable {

    /**
     * imToken  网易IM的Token
     * accId    网易IM账号
     */

    private String imToken;
    private String accId;

    /**
     * Leaves both imToken and accId null until their setters run.
     */
    public NeteaseImRegister() {
    }

    @Override
    public String toString() {
        return "NeteaseImRegister{" +
                "imToken='" + imToken + '\'' +
                ", accId='" + accId + '\'' +
                '}';
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getImToken() {
        return imToken;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccId() {
        return accId;
    }
}
