/*
 * Holds nineteen string values describing a pet and its poster, each with a getter and a setter.
 * No value is checked or converted here: age, sex, health and the rest stay as text, and any of
 * them may be null. The class is Serializable so a filled instance can go through Java
 * serialization. toString prints all nineteen fields in a fixed order, starting with petNick
 * rather than petNature.
 */
package com.pet.online.city.bean;

import java.io.Serializable;

/**
 * 添加宠物领养宠物
 */

public class PetAddPetsFosterBean implements Serializable {

    /**
     * A fixed id keeps serialized instances readable while field changes stay compatible; changing
     * it makes older data fail to deserialize.
     */
    private static final long serialVersionUID = -2780363367611800275L;
    private String petNature;
    private String petNick;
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
    /**
     * Stored as one string; nothing here splits it into separate images.
     */
    private String petImg;
    /**
     * Travels with the other fields and is also printed by toString.
     */
    private String token;
    /**
     * Capitalized, unlike the other fields, while its accessors are getPetFree and setPetFree, so
     * a mapper that works from field names sees PetFree and one that works from getters sees
     * petFree.
     */
    private String PetFree;
    private String petContent;

    public String getPetNature() {
        return petNature;
    }

    public void setPetNature(String petNature) {
        this.petNature = petNature;
    }

    public String getPetNick() {
        return petNick;
    }

    public void setPetNick(String petNick) {
        this.petNick = petNick;
    }

    public String getPetType() {
        return petType;
    }

    public void setPetType(String petType) {
        this.petType = petType;
    }

    public String getPetAge() {
        return petAge;
    }

    public void setPetAge(String petAge) {
        this.petAge = petAge;
    }

    public String getPetSex() {
        return petSex;
    }

    public void setPetSex(String petSex) {
        this.petSex = petSex;
    }

    public String getPetImmune() {
        return petImmune;
    }

    public void setPetImmune(String petImmune) {
        this.petImmune = petImmune;
    }

    public String getPetRepellent() {
        return petRepellent;
    }

    public void setPetRepellent(String petRepellent) {
        this.petRepellent = petRepellent;
    }

    public String getPetSterilization() {
        return petSterilization;
    }

    public void setPetSterilization(String petSterilization) {
        this.petSterilization = petSterilization;
    }

    public String getPetHealth() {
        return petHealth;
    }

    public void setPetHealth(String petHealth) {
        this.petHealth = petHealth;
    }

    public String getPetPeople() {
        return petPeople;
    }

    public void setPetPeople(String petPeople) {
        this.petPeople = petPeople;
    }

    public String getPetPhone() {
        return petPhone;
    }

    public void setPetPhone(String petPhone) {
        this.petPhone = petPhone;
    }

    public String getPetArea() {
        return petArea;
    }

    public void setPetArea(String petArea) {
        this.petArea = petArea;
    }

    public String getPetAdress() {
        return petAdress;
    }

    public void setPetAdress(String petAdress) {
        this.petAdress = petAdress;
    }

    public String getPetReason() {
        return petReason;
    }

    public void setPetReason(String petReason) {
        this.petReason = petReason;
    }

    public String getPetFactor() {
        return petFactor;
    }

    public void setPetFactor(String petFactor) {
        this.petFactor = petFactor;
    }

    public String getPetImg() {
        return petImg;
    }

    public void setPetImg(String petImg) {
        this.petImg = petImg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPetFree() {
        return PetFree;
    }

    public void setPetFree(String petFree) {
        // Assigns the capitalized field; no this prefix is needed because the parameter's name
        // differs in case.
        PetFree = petFree;
    }

    public String getPetContent() {
        return petContent;
    }

    public void setPetContent(String petContent) {
        this.petContent = petContent;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null instead of failing.
        return "PetAddPetsFosterBean{" +
                "petNick='" + petNick + '\'' +
                ", petNature='" + petNature + '\'' +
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
                ", petImg='" + petImg + '\'' +
                ", token='" + token + '\'' +
                ", PetFree='" + PetFree + '\'' +
                ", petContent='" + petContent + '\'' +
                '}';
    }
}
