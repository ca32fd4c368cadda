/*
 * Holds one collected food detail as string fields for names, images and a video, plus a type tag,
 * with plain getters and setters. No field is checked or derived, and unset strings stay null.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class PetCollFoodBean implements Serializable {
	/**
	 * Fixed serialization id; keeping it lets stored or transmitted instances still deserialize
	 * after the class is recompiled.
	 */
	private static final long serialVersionUID = 200482223809352976L;
	private String detailImg;
	private String detailImgType;
	private String detailName;
	private String detailTitle;
	private String detailVideo;
	private String detailVideoImg;
	private String id;
	/**
	 * Starts at 2 and has no setter, so callers can read it but not change it; the article and
	 * vertu beans use 0 and 1.
	 */
	private int type = 2;

	public String getDetailImg() {
		return this.detailImg;
	}

	public String getDetailImgType() {
		return this.detailImgType;
	}

	public String getDetailName() {
		return this.detailName;
	}

	public String getDetailTitle() {
		return this.detailTitle;
	}

	public String getDetailVideo() {
		return this.detailVideo;
	}

	public String getDetailVideoImg() {
		return this.detailVideoImg;
	}

	public String getId() {
		return this.id;
	}

	public int getType() {
		return this.type;
	}

	public void setDetailImg(String detailImg) {
		this.detailImg = detailImg;
	}

	public void setDetailImgType(String detailImgType) {
		this.detailImgType = detailImgType;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public void setDetailTitle(String detailTitle) {
		this.detailTitle = detailTitle;
	}

	public void setDetailVideo(String detailVideo) {
		this.detailVideo = detailVideo;
	}

	public void setDetailVideoImg(String detailVideoImg) {
		this.detailVideoImg = detailVideoImg;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Prints the seven string fields but not type.
	 */
	public String toString() {
		return "PetCollFoodBean{" + "detailVideo='" + this.detailVideo + '\'' + ", detailName='" + this.detailName
				+ '\'' + ", detailImg='" + this.detailImg + '\'' + ", detailImgType='" + this.detailImgType + '\''
				+ ", detailTitle='" + this.detailTitle + '\'' + ", id='" + this.id + '\'' + ", detailVideoImg='"
				+ this.detailVideoImg + '\'' + '}';
	}
}
