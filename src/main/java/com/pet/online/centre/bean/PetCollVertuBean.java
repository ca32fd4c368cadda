/*
 * Holds one collected vertu entry: name, comments, images and creation time as strings, plus a
 * type tag, each readable through a getter.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class PetCollVertuBean implements Serializable{
	private static final long serialVersionUID = -7060608439979012262L;
	private String createTime;
	private String id;
	private String vertuComments;
	/**
	 * Kept as one String; the class does not split it into separate images.
	 */
	private String vertuImgs;
	private String vertuName;
	/**
	 * Starts at 1 with no setter, which sets these entries apart from articles (0) and food
	 * details (2).
	 */
	private int type = 1;

	public String getCreateTime() {
		return this.createTime;
	}

	public String getId() {
		return this.id;
	}

	public int getType() {
		return this.type;
	}

	public String getVertuComments() {
		return this.vertuComments;
	}

	public String getVertuImgs() {
		return this.vertuImgs;
	}

	public String getVertuName() {
		return this.vertuName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setVertuComments(String vertuComments) {
		this.vertuComments = vertuComments;
	}

	public void setVertuImgs(String vertuImgs) {
		this.vertuImgs = vertuImgs;
	}

	public void setVertuName(String vertuName) {
		this.vertuName = vertuName;
	}

	/**
	 * Prints the five string fields; type is left out.
	 */
	public String toString() {
		return "PetCollVertuBean{" + "createTime='" + this.createTime + '\'' + ", vertuImgs='" + this.vertuImgs + '\''
				+ ", id='" + this.id + '\'' + ", vertuComments='" + this.vertuComments + '\'' + ", vertuName='"
				+ this.vertuName + '\'' + '}';
	}
}
