/*
 * Extends OkHttp's RequestBody while holding a phone number and SMS code through plain getters and
 * setters.
 */
package com.pet.online.login.bean;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class LoginBaen extends RequestBody{

    private String phoneVO;
    private String smsVO;

    public String getPhoneVO() {
        return phoneVO;
    }

    public String getSmsVO() {
        return smsVO;
    }

    public void setPhoneVO(String phoneVO) {
        this.phoneVO = phoneVO;
    }

    public void setSmsVO(String smsVO) {
        this.smsVO = smsVO;
    }

    /**
     * Returning null declares no media type for this body, so OkHttp derives no Content-Type
     * header from it.
     */
    @Override
    public MediaType contentType() {
        return null;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

    }
}
