/*
 * Carries thirteen string values, twelve pet attributes and a token, each with a plain getter and
 * setter. Unlike PetsAccountBean it has no id, accountId or createTime, and unlike
 * PetsUpdatePetPetsBean it includes petFood.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class PetsAddPetPetsBean implements Serializable{
	/**
	 * Fixed serialization id keeps stored instances compatible when the class is recompiled.
	 */
	private static final long serialVersionUID = 3046626432773845044L;
	/**
	 * Birthday is a string in whatever format the caller supplies; nothing here parses it or
	 * derives constellation or age from it.
	 */
	private String petBirthday;
	private String petImg;
	private String petName;
	private String petType;
	private String petSex;
	private String petNature;
	private String petConstellation;
	private String petWeight;
	/**
	 * Held beside the pet fields and returned by getToken(); this class does not check or
	 * interpret it.
	 */
	private String token;
	/**
	 * petState, petStatus and petTime stay independent strings with no rule linking them.
	 */
	private String petState;
	private String petStatus;
	private String petTime;
	/**
	 * The one field this bean has that PetsUpdatePetPetsBean lacks.
	 */
	private String petFood;

	public String getPetBirthday() {
		return this.petBirthday;
	}

	public String getPetConstellation() {
		return this.petConstellation;
	}

	public String getPetFood() {
		return this.petFood;
	}

	public String getPetImg() {
		return this.petImg;
	}

	public String getPetName() {
		return this.petName;
	}

	public String getPetNature() {
		return this.petNature;
	}

	public String getPetSex() {
		return this.petSex;
	}

	public String getPetState() {
		return this.petState;
	}

	public String getPetStatus() {
		return this.petStatus;
	}

	public String getPetTime() {
		return this.petTime;
	}

	public String getPetType() {
		return this.petType;
	}

	public String getPetWeight() {
		return this.petWeight;
	}

	public String getToken() {
		return this.token;
	}

	public void setPetBirthday(String petBirthday) {
		this.petBirthday = petBirthday;
	}

	public void setPetConstellation(String petConstellation) {
		this.petConstellation = petConstellation;
	}

	public void setPetFood(String petFood) {
		this.petFood = petFood;
	}

	public void setPetImg(String petImg) {
		this.petImg = petImg;
	}

	public void setPetName(String petName) {
		this.petName = petName;
	}

	public void setPetNature(String petNature) {
		this.petNature = petNature;
	}

	public void setPetSex(String petSex) {
		this.petSex = petSex;
	}

	public void setPetState(String petState) {
		this.petState = petState;
	}

	public void setPetStatus(String petStatus) {
		this.petStatus = petStatus;
	}

	public void setPetTime(String petTime) {
		this.petTime = petTime;
	}

	public void setPetType(String petType) {
		this.petType = petType;
	}

	public void setPetWeight(String petWeight) {
		this.petWeight = petWeight;
	}

	public void setToken(String token) {
		this.token = token;
	}

	/**
	 * Prints all thirteen fields, token included, each wrapped in single quotes; unset fields
	 * appear as 'null'.
	 */
	public String toString() {
		return "PetsAddPetPetsBean{" + "petBirthday='" + this.petBirthday + '\'' + ", petImg='" + this.petImg + '\''
				+ ", petName='" + this.petName + '\'' + ", petType='" + this.petType + '\'' + ", petSex='" + this.petSex
				+ '\'' + ", petNature='" + this.petNature + '\'' + ", petConstellation='" + this.petConstellation + '\''
				+ ", petWeight='" + this.petWeight + '\'' + ", token='" + this.token + '\'' + ", petState='"
				+ this.petState + '\'' + ", petStatus='" + this.petStatus + '\'' + ", petTime='" + this.petTime + '\''
				+ ", petFood='" + this.petFood + '\'' + '}';
	}
}
