/*
 * Holds one pet's profile with its account link: identifiers, pet traits, status fields, a favor
 * flag and a selection marker. All fields except the boolean are strings with plain accessors. No
 * field is parsed, validated or derived from another; petAge, for example, is stored on its own
 * and is not computed from petBirthday.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class PetsAccountBean implements Serializable{
	/**
	 * Fixed serialization id, so instances stay readable across recompiles that only add fields.
	 */
	private static final long serialVersionUID = 1654492192238510777L;
	/**
	 * accountId, id and the later tid are independent strings; this class neither creates nor
	 * cross-checks them.
	 */
	private String accountId;
	private String createTime;
	private String id;
	/**
	 * Stored separately from petBirthday; updating one does not update the other.
	 */
	private String petAge;
	private String petBirthday;
	private String petConstellation;
	/**
	 * petFavor and petFavorFlag are set independently, so the flag is not kept in step with the
	 * favor text.
	 */
	private String petFavor;
	private String petFavorFlag;
	private String petFood;
	private String petImg;
	private String petName;
	private String petNature;
	private String petSex;
	/**
	 * petState, petStatus and petTime are three distinct strings with no shared rule between them
	 * here.
	 */
	private String petState;
	private String petStatus;
	private String petTime;
	private String petType;
	private String petWeight;
	/**
	 * Defaults to false; its accessors are isSelect() and setSelect(), so JavaBeans tools see the
	 * property as select rather than isSelect.
	 */
	private boolean isSelect;
	private String tid;

	/**
	 * Getters return the stored values as they are; a field that was never set returns null.
	 */
	public String getAccountId() {
		return this.accountId;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public String getId() {
		return this.id;
	}

	public String getPetAge() {
		return this.petAge;
	}

	public String getPetBirthday() {
		return this.petBirthday;
	}

	public String getPetConstellation() {
		return this.petConstellation;
	}

	public String getPetFavor() {
		return this.petFavor;
	}

	public String getPetFavorFlag() {
		return this.petFavorFlag;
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

	public String getTid() {
		return this.tid;
	}

	public boolean isSelect() {
		return this.isSelect;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPetAge(String petAge) {
		this.petAge = petAge;
	}

	public void setPetBirthday(String petBirthday) {
		this.petBirthday = petBirthday;
	}

	public void setPetConstellation(String petConstellation) {
		this.petConstellation = petConstellation;
	}

	public void setPetFavor(String petFavor) {
		this.petFavor = petFavor;
	}

	public void setPetFavorFlag(String petFavorFlag) {
		this.petFavorFlag = petFavorFlag;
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

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	/**
	 * Prints every string field but leaves out isSelect, so the selection marker does not show in
	 * this text.
	 */
	public String toString() {
		return "PetsAccountBean{" + "id='" + this.id + '\'' + ", accountId='" + this.accountId + '\'' + ", petImg='"
				+ this.petImg + '\'' + ", petName='" + this.petName + '\'' + ", petType='" + this.petType + '\''
				+ ", petSex='" + this.petSex + '\'' + ", petNature='" + this.petNature + '\'' + ", petConstellation='"
				+ this.petConstellation + '\'' + ", petWeight='" + this.petWeight + '\'' + ", petBirthday='"
				+ this.petBirthday + '\'' + ", petState='" + this.petState + '\'' + ", petTime='" + this.petTime + '\''
				+ ", petStatus='" + this.petStatus + '\'' + ", createTime='" + this.createTime + '\'' + ", petAge='"
				+ this.petAge + '\'' + ", petFood='" + this.petFood + '\'' + ", tid='" + this.tid + '\'' + ", petFavor='"
				+ this.petFavor + '\'' + ", petFavorFlag='" + this.petFavorFlag + '\'' + '}';
	}
}
