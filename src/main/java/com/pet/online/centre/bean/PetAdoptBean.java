/*
 * Describes one pet adoption entry as text fields, plus a boolean selection flag that is not part
 * of the text data. The string fields are set and read through their paired accessors without
 * conversion. isSelect starts false, and only setSelect changes it. Serialization carries the flag
 * together with the text fields.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class PetAdoptBean implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized adoption entries readable across field changes
     * until the value is changed on purpose.
     */
    private static final long serialVersionUID = -8050991081864839085L;
    /**
     * Every pet attribute is a String, including age, health-related flags, counts and the time,
     * so parsing and range checks are left to callers.
     */
    private String id;
    private String accountId;
    private String petNick;
    private String petNature;
    private String petImg;
    private String petType;
    private String petAge;
    private String petSex;
    private String petImmune;
    private String petRepellent;
    private String petSterilization;
    private String petHealth;
    private String petPeople;
    private String petPhone;
    private String petArea;
    private String petAdress;
    private String petReason;
    private String petFactor;
    private String petFlag;
    private String createTime;
    private String petIsSign;
    /**
     * countFosterUps and countApply are stored as text. They are not updated by anything in this
     * class, so they reflect only what was last set.
     */
    private String countFosterUps;
    private String countApply;

    /**
     * isSelect is explicitly initialized to false, so a new entry starts unselected. As a
     * non-transient field, it is saved and restored with the object when serialized.
     */
    private boolean isSelect =false;

    public String getAccountId() {
        return accountId;
    }

    public String getCountApply() {
        return countApply;
    }

    public String getCountFosterUps() {
        return countFosterUps;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getPetAdress() {
        return petAdress;
    }

    public String getPetAge() {
        return petAge;
    }

    public String getPetArea() {
        return petArea;
    }

    public String getPetFactor() {
        return petFactor;
    }

    public String getPetFlag() {
        return petFlag;
    }

    public String getPetHealth() {
        return petHealth;
    }

    public String getPetImg() {
        return petImg;
    }

    public String getPetImmune() {
        return petImmune;
    }

    public String getPetIsSign() {
        return petIsSign;
    }

    public String getPetNature() {
        return petNature;
    }

    public String getPetNick() {
        return petNick;
    }

    public String getPetPeople() {
        return petPeople;
    }

    public String getPetPhone() {
        return petPhone;
    }

    public String getPetReason() {
        return petReason;
    }

    public String getPetRepellent() {
        return petRepellent;
    }

    public String getPetSex() {
        return petSex;
    }

    public String getPetSterilization() {
        return petSterilization;
    }

    public String getPetType() {
        return petType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCountApply(String countApply) {
        this.countApply = countApply;
    }

    public void setCountFosterUps(String countFosterUps) {
        this.countFosterUps = countFosterUps;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPetAdress(String petAdress) {
        this.petAdress = petAdress;
    }

    public void setPetAge(String petAge) {
        this.petAge = petAge;
    }

    public void setPetArea(String petArea) {
        this.petArea = petArea;
    }

    public void setPetFactor(String petFactor) {
        this.petFactor = petFactor;
    }

    public void setPetFlag(String petFlag) {
        this.petFlag = petFlag;
    }

    public void setPetHealth(String petHealth) {
        this.petHealth = petHealth;
    }

    public void setPetImg(String petImg) {
        this.petImg = petImg;
    }

    public void setPetImmune(String petImmune) {
        this.petImmune = petImmune;
    }

    public void setPetIsSign(String petIsSign) {
        this.petIsSign = petIsSign;
    }

    public void setPetNature(String petNature) {
        this.petNature = petNature;
    }

    public void setPetNick(String petNick) {
        this.petNick = petNick;
    }

    public void setPetPeople(String petPeople) {
        this.petPeople = petPeople;
    }

    public void setPetPhone(String petPhone) {
        this.petPhone = petPhone;
    }

    public void setPetReason(String petReason) {
        this.petReason = petReason;
    }

    public void setPetRepellent(String petRepellent) {
        this.petRepellent = petRepellent;
    }

    public void setPetSex(String petSex) {
        this.petSex = petSex;
    }

    public void setPetSterilization(String petSterilization) {
        this.petSterilization = petSterilization;
    }

    public void setPetType(String petType) {
        this.petType = petType;
    }

    /**
     * Following the bean convention for booleans, the property is named select, with isSelect() as
     * the getter and setSelect() as the setter.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only this method changes the flag, and it does not touch any string field.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * toString lists the string fields only, so the selection flag does not appear in its output.
     */
    @Override
    public String toString() {
        return "PetAdoptBean{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", petNick='" + petNick + '\'' +
                ", petNature='" + petNature + '\'' +
                ", petImg='" + petImg + '\'' +
                ", petType='" + petType + '\'' +
                ", petAge='" + petAge + '\'' +
                ", petSex='" + petSex + '\'' +
                ", petImmune='" + petImmune + '\'' +
                ", petRepellent='" + petRepellent + '\'' +
                ", petSterilization='" + petSterilization + '\'' +
                ", petHealth='" + petHealth + '\'' +
                ", petPeople='" + petPeople + '\'' +
                ", petPhone='" + petPhone + '\'' +
                ", petArea='" + petArea + '\'' +
                ", petAdress='" + petAdress + '\'' +
                ", petReason='" + petReason + '\'' +
                ", petFactor='" + petFactor + '\'' +
                ", petFlag='" + petFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                ", petIsSign='" + petIsSign + '\'' +
                ", countFosterUps='" + countFosterUps + '\'' +
                ", countApply='" + countApply + '\'' +
                '}';
    }
}
