/*
 * Describes one pet listing as strings: the owner account id, pet details such as nick, age, sex,
 * immune and repellent values, phone, area and address, plus flag fields and a creation time. A
 * boolean select sits beside them; it starts false and is left out of toString. The address field
 * is spelled petAdress, but its accessors and toString use petAddress, so bean-style mappers see
 * petAddress.
 */
package com.pet.online.city.bean;

import java.io.Serializable;

public class PetLoveBean implements Serializable {
    /**
     * The serialization id must stay fixed for previously serialized instances to keep
     * deserializing.
     */
    private static final long serialVersionUID = -2183872108192602083L;
    private String accountId;
    /**
     * The creation time is kept as text; nothing here parses it, so comparing two values compares
     * strings, not instants.
     */
    private String createTime;
    private String id;
    /**
     * Because the getter and setter are named petAddress, property-based mapping uses petAddress,
     * while anything reading fields directly by reflection sees petAdress.
     */
    private String petAdress;
    private String petAge;
    private String petArea;
    private String petContent;
    private String petFlag;
    private String petFree;
    private String petImg;
    private String petImmune;
    private String petNature;
    private String petNick;
    private String petPhone;
    private String petRepellent;
    private String petSex;
    private String petType;

    /**
     * As a primitive boolean it is never null and is false until setSelect(true); it is serialized
     * with the object but not printed by toString.
     */
    private boolean select;

    public String getAccountId() {
        return accountId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getPetAddress() {
        return petAdress;
    }

    public String getPetAge() {
        return petAge;
    }

    public String getPetArea() {
        return petArea;
    }

    public String getPetContent() {
        return petContent;
    }

    public String getPetFlag() {
        return petFlag;
    }

    public String getPetFree() {
        return petFree;
    }

    public String getPetImg() {
        return petImg;
    }

    public String getPetImmune() {
        return petImmune;
    }

    public String getPetNature() {
        return petNature;
    }

    public String getPetNick() {
        return petNick;
    }

    public String getPetPhone() {
        return petPhone;
    }

    public String getPetRepellent() {
        return petRepellent;
    }

    public String getPetSex() {
        return petSex;
    }

    public String getPetType() {
        return petType;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Setters store values unchanged; nothing is validated or normalised.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This setter writes the petAdress field; it is the only setter here whose name differs from
     * its field.
     */
    public void setPetAddress(String petAddress) {
        this.petAdress = petAddress;
    }

    public void setPetAge(String petAge) {
        this.petAge = petAge;
    }

    public void setPetArea(String petArea) {
        this.petArea = petArea;
    }

    public void setPetContent(String petContent) {
        this.petContent = petContent;
    }

    public void setPetFlag(String petFlag) {
        this.petFlag = petFlag;
    }

    public void setPetFree(String petFree) {
        this.petFree = petFree;
    }

    public void setPetImg(String petImg) {
        this.petImg = petImg;
    }

    public void setPetImmune(String petImmune) {
        this.petImmune = petImmune;
    }

    public void setPetNature(String petNature) {
        this.petNature = petNature;
    }

    public void setPetNick(String petNick) {
        this.petNick = petNick;
    }

    public void setPetPhone(String petPhone) {
        this.petPhone = petPhone;
    }

    public void setPetRepellent(String petRepellent) {
        this.petRepellent = petRepellent;
    }

    public void setPetSex(String petSex) {
        this.petSex = petSex;
    }

    public void setPetType(String petType) {
        this.petType = petType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * id and accountId are printed first and the address is labelled petAddress; a null value
     * shows as 'null' inside its quotes.
     */
    @Override
    public String toString() {
        return "PetLoveBean{" +
                "id='" + id + '\'' +
                ", accountId='" + accountId + '\'' +
                ", petNick='" + petNick + '\'' +
                ", petImg='" + petImg + '\'' +
                ", petNature='" + petNature + '\'' +
                ", petType='" + petType + '\'' +
                ", petAge='" + petAge + '\'' +
                ", petSex='" + petSex + '\'' +
                ", petImmune='" + petImmune + '\'' +
                ", petRepellent='" + petRepellent + '\'' +
                ", petPhone='" + petPhone + '\'' +
                ", petArea='" + petArea + '\'' +
                ", petAddress='" + petAdress + '\'' +
                ", petContent='" + petContent + '\'' +
                ", petFree='" + petFree + '\'' +
                ", petFlag='" + petFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
