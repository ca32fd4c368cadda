/*
 * Pairs a status string and a message with a nested record of one pet's details, held in data. The
 * nested PetsSelectByIdData is a non-static inner class, so each instance is tied to an outer bean
 * and is built as outer.new PetsSelectByIdData(). The outer toString prints the nested record
 * through that record's own toString.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class PetsSelectByIdBean implements Serializable {
	/**
	 * Fixed serialization id for the outer bean; the inner class declares its own.
	 */
	private static final long serialVersionUID = -8004228919876122887L;

	/**
	 * Status is a string, not a number, so callers compare it as text.
	 */
	private String status;
	private String msg;
	/**
	 * Null until setData is called; toString then prints data=null.
	 */
	private PetsSelectByIdData data;

	/**
	 * Returns the nested record itself, so changes made through it show in this bean.
	 */
	public PetsSelectByIdData getData() {
		return this.data;
	}

	public String getMsg() {
		return this.msg;
	}

	public String getStatus() {
		return this.status;
	}

	public void setData(PetsSelectByIdData data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String toString() {
		return "PetsSelectByIdBean{" + "status='" + this.status + '\'' + ", msg='" + this.msg + '\'' + ", data="
				+ this.data + '}';
	}

	/**
	 * Non-static inner class: every instance keeps a hidden reference to its enclosing
	 * PetsSelectByIdBean. Java serialization writes that outer object too, which works because the
	 * outer class is Serializable as well.
	 */
	public class PetsSelectByIdData implements Serializable{
		/**
		 * Separate serialization id for the nested record.
		 */
		private static final long serialVersionUID = -1061726218198316148L;
		/**
		 * Same pet fields as PetsAccountBean minus petAge, petFavor, petFavorFlag, isSelect and
		 * tid; all are strings with no checks.
		 */
		private String accountId;
		private String createTime;
		private String id;
		private String petBirthday;
		private String petConstellation;
		private String petFood;
		private String petImg;
		private String petName;
		private String petNature;
		private String petSex;
		private String petState;
		private String petStatus;
		private String petTime;
		private String petType;
		private String petWeight;

		/**
		 * Getters return the fields as stored; unset fields give null.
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

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setId(String id) {
			this.id = id;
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

		/**
		 * Prints all fifteen fields in an order that differs from the declarations; each string is
		 * single-quoted, so a null shows as 'null'.
		 */
		public String toString() {
			return "PetsSelectByIdData{" + "id='" + this.id + '\'' + ", accountId='" + this.accountId + '\''
					+ ", petImg='" + this.petImg + '\'' + ", petName='" + this.petName + '\'' + ", petType='"
					+ this.petType + '\'' + ", petSex='" + this.petSex + '\'' + ", petBirthday='" + this.petBirthday
					+ '\'' + ", petState='" + this.petState + '\'' + ", petTime='" + this.petTime + '\''
					+ ", createTime='" + this.createTime + '\'' + ", petNature='" + this.petNature + '\''
					+ ", petConstellation='" + this.petConstellation + '\'' + ", petWeight='" + this.petWeight + '\''
					+ ", petStatus='" + this.petStatus + '\'' + ", petFood='" + this.petFood + '\'' + '}';
		}
	}
}
