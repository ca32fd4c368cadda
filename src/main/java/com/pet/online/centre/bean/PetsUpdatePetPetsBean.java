/*
 * Carries twelve strings, eleven pet attributes and a token, each with a plain getter and setter.
 * Compared with PetsAddPetPetsBean it lacks petFood, and like that bean it has no id field.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class PetsUpdatePetPetsBean implements Serializable {
	/**
	 * Fixed serialization id, so serialized instances survive recompiles that keep the field
	 * layout.
	 */
	private static final long serialVersionUID = -799089866886095298L;
	/**
	 * Every field starts null; a setter that is never called leaves its value null in getters and
	 * in toString.
	 */
	private String petImg;
	private String petName;
	private String petType;
	private String petSex;
	private String petNature;
	private String petConstellation;
	private String petWeight;
	/**
	 * Birthday and constellation are separate strings; setting one does not update the other.
	 */
	private String petBirthday;
	/**
	 * State, status and time are three unrelated strings here with no shared rule.
	 */
	private String petState;
	private String petStatus;
	private String petTime;
	/**
	 * Kept with the pet fields and returned by getToken(); the class neither checks nor interprets
	 * it.
	 */
	private String token;

	public String getPetBirthday() {
		return this.petBirthday;
	}

	public String getPetConstellation() {
		return this.petConstellation;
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
	 * Prints fields in declaration order, token last, each value single-quoted.
	 */
	public String toString() {
		return "PetsUpdatePetPetsBean{" + "petImg='" + this.petImg + '\'' + ", petName='" + this.petName + '\''
				+ ", petType='" + this.petType + '\'' + ", petSex='" + this.petSex + '\'' + ", petNature='"
				+ this.petNature + '\'' + ", petConstellation='" + this.petConstellation + '\'' + ", petWeight='"
				+ this.petWeight + '\'' + ", petBirthday='" + this.petBirthday + '\'' + ", petState='" + this.petState
				+ '\'' + ", petStatus='" + this.petStatus + '\'' + ", petTime='" + this.petTime + '\'' + ", token='"
				+ this.token + '\'' + '}';
	}
}
