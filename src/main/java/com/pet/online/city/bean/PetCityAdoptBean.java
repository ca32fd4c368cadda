/*
 * Carries one adoption record as strings, plus the PetsFosterAllBean it refers to. It only stores
 * values: each field has a getter and a setter, nothing is validated, and nothing keeps fosterId
 * in step with the foster object. It is Serializable so a record can go through Java
 * serialization.
 */
package com.pet.online.city.bean;

import java.io.Serializable;

/**
 * 领养信息详情Bean
 */

public class PetCityAdoptBean implements Serializable {
    /**
     * Fixed so serialized records stay readable as long as field changes remain compatible.
     */
    private static final long serialVersionUID = 5652039067040109605L;
    private String id;
    private String accountId;
    private String fosterId;
    private String adoptSex;
    private String adoptAge;
    private String adoptPet;
    private String adoptLove;
    private String adoptHome;
    private String adoptNature;
    /**
     * Text, not a number; nothing here parses it.
     */
    private String adoptMoney;
    private String adoptName;
    private String adoptPhone;
    /**
     * A string flag whose values this class does not restrict.
     */
    private String adoptFlag;
    /**
     * Kept as the raw string given; no date parsing happens here.
     */
    private String createTime;
    /**
     * Nested bean. Serializing a record whose foster is set also needs PetsFosterAllBean to be
     * Serializable, or writing fails with NotSerializableException.
     */
    private PetsFosterAllBean foster;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getFosterId() {
        return fosterId;
    }

    public void setFosterId(String fosterId) {
        this.fosterId = fosterId;
    }

    public String getAdoptSex() {
        return adoptSex;
    }

    public void setAdoptSex(String adoptSex) {
        this.adoptSex = adoptSex;
    }

    public String getAdoptAge() {
        return adoptAge;
    }

    public void setAdoptAge(String adoptAge) {
        this.adoptAge = adoptAge;
    }

    public String getAdoptPet() {
        return adoptPet;
    }

    public void setAdoptPet(String adoptPet) {
        this.adoptPet = adoptPet;
    }

    public String getAdoptLove() {
        return adoptLove;
    }

    public void setAdoptLove(String adoptLove) {
        this.adoptLove = adoptLove;
    }

    public String getAdoptHome() {
        return adoptHome;
    }

    public void setAdoptHome(String adoptHome) {
        this.adoptHome = adoptHome;
    }

    public String getAdoptNature() {
        return adoptNature;
    }

    public void setAdoptNature(String adoptNature) {
        this.adoptNature = adoptNature;
    }

    public String getAdoptMoney() {
        return adoptMoney;
    }

    public void setAdoptMoney(String adoptMoney) {
        this.adoptMoney = adoptMoney;
    }

    public String getAdoptName() {
        return adoptName;
    }

    public void setAdoptName(String adoptName) {
        this.adoptName = adoptName;
    }

    public String getAdoptPhone() {
        return adoptPhone;
    }

    public void setAdoptPhone(String adoptPhone) {
        this.adoptPhone = adoptPhone;
    }

    public String getAdoptFlag() {
        return adoptFlag;
    }

    public void setAdoptFlag(String adoptFlag) {
        this.adoptFlag = adoptFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public PetsFosterAllBean getFoster() {
        return foster;
    }

    public void setFoster(PetsFosterAllBean foster) {
        // Stores the reference as given, so later changes to that object show through this record.
        this.foster = foster;
    }

    @Override
    public String toString() {
        // foster is printed through its own toString inside quotes, or as null when unset.
        return "PetCityAdoptBean{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", fosterId='" + fosterId + '\'' +
                ", adoptSex='" + adoptSex + '\'' +
                ", adoptAge='" + adoptAge + '\'' +
                ", adoptPet='" + adoptPet + '\'' +
                ", adoptLove='" + adoptLove + '\'' +
                ", adoptHome='" + adoptHome + '\'' +
                ", adoptNature='" + adoptNature + '\'' +
                ", adoptMoney='" + adoptMoney + '\'' +
                ", adoptName='" + adoptName + '\'' +
                ", adoptPhone='" + adoptPhone + '\'' +
                ", adoptFlag='" + adoptFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                ", foster='" + foster + '\'' +
                '}';
    }
}
