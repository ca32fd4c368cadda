/*
 * Describes one foster listing: the owner account id, pet fields (nick, nature, type, age, sex,
 * immune, repellent, sterilization, health), petPeople and phone, area and address, reason,
 * factor, several flags and two counters, all held as strings. A select boolean, false until set
 * and left out of toString, sits beside them. Unlike PetLoveBean, the address accessors keep the
 * field's spelling, getPetAdress/setPetAdress, so the two beans expose the address under different
 * property names.
 */
package com.pet.online.city.bean;

import java.io.Serializable;

public class PetsFosterAllBean implements Serializable {
    /**
     * The serialization id must stay fixed for stored or transmitted instances to keep
     * deserializing.
     */
    private static final long serialVersionUID = 9127077537592577293L;
    private String accountId;
    /**
     * The applicant count is held as text; Integer.parseInt turns "5" into 5 but throws on null or
     * non-numeric values, so guard it before doing arithmetic.
     */
    private String countApply;//申请人数
    /**
     * This count is kept separately from isFosterUps, and nothing in this class keeps the two in
     * step when one changes.
     */
    private String countFosterUps;//点赞人数
    /**
     * The creation time is kept as text, so comparing two values compares strings, not instants.
     */
    private String createTime;
    /**
     * With no equals or hashCode override, a List.contains or indexOf on these beans matches by
     * object identity, not by this id.
     */
    private String id;
    /**
     * These flags are strings despite the is prefix, so their accessors are getIsAdoptFlag and
     * getIsFosterUps rather than boolean is-getters.
     */
    private String isAdoptFlag;
    private String isFosterUps;
    /**
     * The field and its accessors share the petAdress spelling, so property-based and field-based
     * mappers both see petAdress.
     */
    private String petAdress;
    private String petAge;
    private String petArea;
    private String petFactor;
    private String petFlag;
    private String petHealth;
    private String petImg;
    private String petImmune;
    private String petIsSign;
    private String petNature;
    private String petNick;
    private String petPeople;
    private String petPhone;
    private String petReason;
    private String petRepellent;
    private String petSex;
    private String petSterilization;
    /**
     * petType, petSex and petAge are free text, and no allowed values are enforced here.
     */
    private String petType;

    /**
     * As a primitive it is false by default and never null; it is serialized but not printed by
     * toString.
     */
    private boolean select;

    public String getAccountId() {
        return accountId;
    }

    /**
     * Returns the raw text, or null if it was never set.
     */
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

    public String getIsAdoptFlag() {
        return isAdoptFlag;
    }

    public String getIsFosterUps() {
        return isFosterUps;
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

    public boolean isSelect() {
        return select;
    }

    /**
     * Setters assign without validation, so any string, including null or empty, is accepted.
     */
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

    /**
     * Takes the string as given; nothing here turns it into a boolean.
     */
    public void setIsAdoptFlag(String isAdoptFlag) {
        this.isAdoptFlag = isAdoptFlag;
    }

    public void setIsFosterUps(String isFosterUps) {
        this.isFosterUps = isFosterUps;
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

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Prints the pet fields first and ends with the counters and flags; each value is quoted, so
     * null shows as 'null'.
     */
    @Override
    public String toString() {
        return "PetsFosterAllBean{" +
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
                ", isFosterUps='" + isFosterUps + '\'' +
                ", isAdoptFlag='" + isAdoptFlag + '\'' +
                ", countApply='" + countApply + '\'' +
                '}';
    }
}
