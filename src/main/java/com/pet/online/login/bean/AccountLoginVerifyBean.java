/*
 * Holds the values a client gathers for an account-login verification request: phone number and
 * SMS code, device, location, IP, app and system versions, third-party authorization ids and a
 * recommendation code. Every field is a String with a plain getter and setter, so a caller fills
 * an instance through setters in any order and reads it back through getters. No method checks or
 * converts a value, so null, empty or malformed strings are stored and returned unchanged. The
 * class is Serializable with a fixed serialVersionUID, and toString renders all fields in
 * declaration order.
 */
package com.pet.online.login.bean;

import java.io.Serializable;

/**
 * 账号登录调用校验接口发送的类
 * 发送
 * deviceImei 手机设备IMEI码 String
 * deviceNum 设备识别码  String
 * deviceType  设备类型  String
 * ipVest  IP归属地  String
 * latitude  纬度  String
 * longitude 经度  String
 * openBId 微博授权Id  String
 * openQId 腾讯授权Id String
 * openWId 微信授权Id  String
 * phoneVO 手机号  String
 * phoneVest 手机号所属运营商 String
 * recomCode 推荐码  String
 * regIp4  注册IP  String
 * regIp6  String
 * regVersion APP版本号  String
 * smsVO 短信验证码  String
 * xtVersion 系统版本号 String
 */

public class AccountLoginVerifyBean implements Serializable {

    /**
     * phoneVO 手机号
     */
    private String phoneVO;


    /**
     * smsVO 验证码
     */
    private String smsVO;

    /**
     * phoneVest 手机号所属运营商
     */
    private String phoneVest ;

    /**
     * deviceNum 设备识别码
     */
    private String deviceNum  ;

    /**
     * ipVest IP归属地
     */
    private String ipVest  ;

    /**
     *latitude   纬度
     */
    private String latitude ;

    /**
     * longitude 经度
     */
    private String longitude  ;

    /**
     * regIp4 注册ip
     */
    private String regIp4 ;

    /**
     * regIp6 注册ip
     */
    private String regIp6  ;

    /**
     * deviceType 设备类型
     */
    private String deviceType;

    /**
     * deviceImei 手机设备imei码
     */
    private String deviceImei;

    /**
     * xtVersion 系统版本号
     */
    private String xtVersion ;

    /**
     *regVersion APP版本号
     */
    private String regVersion  ;

    /**
     * openQId 腾讯授权ID
     */
    private String openQId  ;

    /**
     * openWId 微信授权ID
     */
    private String openWId  ;

    /**
     * openBId 微博授权ID
     */
    private String openBId  ;

    /**
     * recomCode   推荐码
     */
    private String recomCode ;

    /**
     * Fixed so that Java serialization keeps accepting stored or transmitted instances after
     * compatible field changes; changing it makes older serialized forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7360708451247765510L;

    /**
     * Getters and setters below are grouped alphabetically rather than in field order, and each
     * returns or assigns its field directly with no trimming or validation.
     */
    public String getDeviceImei() {
        return deviceImei;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIpVest() {
        return ipVest;
    }

    /**
     * Coordinates are kept as text, so no range check or numeric parsing happens here; a value
     * such as "31.23" passes through exactly as set, and any conversion falls to the code that
     * reads it.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOpenBId() {
        return openBId;
    }

    /**
     * The three authorization-id accessors are independent, and nothing here requires that only
     * one of openQId, openWId or openBId be set.
     */
    public String getOpenQId() {
        return openQId;
    }

    public String getOpenWId() {
        return openWId;
    }

    public String getPhoneVO() {
        return phoneVO;
    }

    public String getPhoneVest() {
        return phoneVest;
    }


    public String getRecomCode() {
        return recomCode;
    }

    /**
     * IPv4 and IPv6 addresses are stored in separate fields, and either may be left null; nothing
     * ties one to the other.
     */
    public String getRegIp4() {
        return regIp4;
    }

    public String getRegIp6() {
        return regIp6;
    }

    public String getRegVersion() {
        return regVersion;
    }

    public String getSmsVO() {
        return smsVO;
    }

    public String getXtVersion() {
        return xtVersion;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIpVest(String ipVest) {
        this.ipVest = ipVest;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOpenBId(String openBId) {
        this.openBId = openBId;
    }

    public void setOpenQId(String openQId) {
        this.openQId = openQId;
    }

    public void setOpenWId(String openWId) {
        this.openWId = openWId;
    }

    public void setPhoneVO(String phoneVO) {
        this.phoneVO = phoneVO;
    }

    public void setPhoneVest(String phoneVest) {
        this.phoneVest = phoneVest;
    }

    public void setRecomCode(String recomCode) {
        this.recomCode = recomCode;
    }

    public void setRegIp4(String regIp4) {
        this.regIp4 = regIp4;
    }

    public void setRegIp6(String regIp6) {
        this.regIp6 = regIp6;
    }

    public void setRegVersion(String regVersion) {
        this.regVersion = regVersion;
    }

    /**
     * Accepts the verification code as given; its length and characters are not checked here.
     */
    public void setSmsVO(String smsVO) {
        this.smsVO = smsVO;
    }

    public void setXtVersion(String xtVersion) {
        this.xtVersion = xtVersion;
    }

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset phoneVO prints
        // as phoneVO='null' rather than throwing; fields appear in declaration order, not getter
        // order.
        return "AccountLoginVerifyBean{" +
                "phoneVO='" + phoneVO + '\'' +
                ", smsVO='" + smsVO + '\'' +
                ", phoneVest='" + phoneVest + '\'' +
                ", deviceNum='" + deviceNum + '\'' +
                ", ipVest='" + ipVest + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", regIp4='" + regIp4 + '\'' +
                ", regIp6='" + regIp6 + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceImei='" + deviceImei + '\'' +
                ", xtVersion='" + xtVersion + '\'' +
                ", regVersion='" + regVersion + '\'' +
                ", openQId='" + openQId + '\'' +
                ", openWId='" + openWId + '\'' +
                ", openBId='" + openBId + '\'' +
                ", recomCode='" + recomCode + '\'' +
                '}';
    }
}
