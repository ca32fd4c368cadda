/*
 * Carries one consignment record as strings: account, contact names and numbers, pet traits,
 * origin and destination, a flag and timestamps. Each field has a plain getter and setter with no
 * checks, so values leave exactly as they were set, including null or empty. toString lists all
 * eighteen fields.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class PetConsignBean implements Serializable{
    /**
     * Pinned serialization id; if fields are added without changing it, older serialized objects
     * still load, with the new fields left null.
     */
    private static final long serialVersionUID = 8900297498270474391L;
    /**
     * Both id and accountId are free strings; this class neither generates nor checks them.
     */
    private String id;
    private String accountId;
    /**
     * Nick, phone, people and mobile are four separate strings; nothing here requires any of them
     * or checks number formats.
     */
    private String consignNick;
    private String consignPhone;
    private String consignPeople;
    private String consignMobile;
    private String consignNature;
    /**
     * Kept as text, not a date type, so ordering or comparing times is up to callers parsing the
     * string.
     */
    private String consignTime;
    private String consignType;
    /**
     * Age, height and weight are strings too, so units and numeric ranges are not enforced; an
     * empty string passes through unchanged.
     */
    private String consignAge;
    private String consignHeight;
    private String consignWeight;
    private String consignImg;
    private String consignImmune;
    /**
     * Location and destination are independent strings; the class does not compare them or require
     * them to differ.
     */
    private String consignLocation;
    private String consignDestination;
    /**
     * Free-text flag; no allowed values are defined here.
     */
    private String consignFlag;
    private String createTime;

    /**
     * Getters return the stored references directly; since String is immutable, callers cannot
     * alter the bean through them.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getConsignAge() {
        return consignAge;
    }

    public String getConsignDestination() {
        return consignDestination;
    }

    public String getConsignFlag() {
        return consignFlag;
    }

    public String getConsignHeight() {
        return consignHeight;
    }

    public String getConsignImg() {
        return consignImg;
    }

    public String getConsignImmune() {
        return consignImmune;
    }

    public String getConsignLocation() {
        return consignLocation;
    }

    public String getConsignMobile() {
        return consignMobile;
    }

    public String getConsignNature() {
        return consignNature;
    }

    public String getConsignNick() {
        return consignNick;
    }

    public String getConsignPeople() {
        return consignPeople;
    }

    public String getConsignPhone() {
        return consignPhone;
    }

    public String getConsignTime() {
        return consignTime;
    }

    public String getConsignType() {
        return consignType;
    }

    public String getConsignWeight() {
        return consignWeight;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Setters assign without validation or trimming, and a later call simply replaces the earlier
     * value.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setConsignAge(String consignAge) {
        this.consignAge = consignAge;
    }

    public void setConsignDestination(String consignDestination) {
        this.consignDestination = consignDestination;
    }

    public void setConsignFlag(String consignFlag) {
        this.consignFlag = consignFlag;
    }

    public void setConsignHeight(String consignHeight) {
        this.consignHeight = consignHeight;
    }

    public void setConsignImg(String consignImg) {
        this.consignImg = consignImg;
    }

    public void setConsignImmune(String consignImmune) {
        this.consignImmune = consignImmune;
    }

    public void setConsignLocation(String consignLocation) {
        this.consignLocation = consignLocation;
    }

    public void setConsignMobile(String consignMobile) {
        this.consignMobile = consignMobile;
    }

    public void setConsignNature(String consignNature) {
        this.consignNature = consignNature;
    }

    public void setConsignNick(String consignNick) {
        this.consignNick = consignNick;
    }

    public void setConsignPeople(String consignPeople) {
        this.consignPeople = consignPeople;
    }

    public void setConsignPhone(String consignPhone) {
        this.consignPhone = consignPhone;
    }

    public void setConsignTime(String consignTime) {
        this.consignTime = consignTime;
    }

    public void setConsignType(String consignType) {
        this.consignType = consignType;
    }

    public void setConsignWeight(String consignWeight) {
        this.consignWeight = consignWeight;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Builds the text in declaration order, quoting each string field; a null field appears as
        // 'null' inside quotes.
        return "PetConsignBean{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", consignNick='" + consignNick + '\'' +
                ", consignPhone='" + consignPhone + '\'' +
                ", consignPeople='" + consignPeople + '\'' +
                ", consignMobile='" + consignMobile + '\'' +
                ", consignNature='" + consignNature + '\'' +
                ", consignTime='" + consignTime + '\'' +
                ", consignType='" + consignType + '\'' +
                ", consignAge='" + consignAge + '\'' +
                ", consignHeight='" + consignHeight + '\'' +
                ", consignWeight='" + consignWeight + '\'' +
                ", consignImg='" + consignImg + '\'' +
                ", consignImmune='" + consignImmune + '\'' +
                ", consignLocation='" + consignLocation + '\'' +
                ", consignDestination='" + consignDestination + '\'' +
                ", consignFlag='" + consignFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
