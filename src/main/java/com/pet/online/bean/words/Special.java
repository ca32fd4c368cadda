/*
 * Serializable data holder for eight string fields of one special item, each exposed through a
 * plain getter and setter, plus a toString for logging. Values are stored as given with no parsing
 * or validation, so the image fields hold whatever strings the caller supplies and null is
 * accepted everywhere.
 */
package com.pet.online.bean.words;

import java.io.Serializable;

public class Special  implements Serializable{

	/**
	 * Explicit serialization version; keep it unchanged while the field set stays compatible, or
	 * previously serialized objects will fail to load.
	 */
	private static final long serialVersionUID = -6446330883530735745L;
	
	private String colId;
	private String createTime;
	private String id;
	private String specialContent;
	private String specialImages;
	private String specialImg;
	private String specialRecommend;
	private String specialTitle;
	
	
	public String getColId() {
		return colId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getId() {
		return id;
	}
	public String getSpecialContent() {
		return specialContent;
	}
	public String getSpecialImages() {
		return specialImages;
	}
	public String getSpecialImg() {
		return specialImg;
	}
	public String getSpecialRecommend() {
		return specialRecommend;
	}
	public String getSpecialTitle() {
		return specialTitle;
	}
	public void setColId(String colId) {
		this.colId = colId;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setSpecialContent(String specialContent) {
		this.specialContent = specialContent;
	}
	public void setSpecialImages(String specialImages) {
		this.specialImages = specialImages;
	}
	public void setSpecialImg(String specialImg) {
		this.specialImg = specialImg;
	}
	public void setSpecialRecommend(String specialRecommend) {
		this.specialRecommend = specialRecommend;
	}
	public void setSpecialTitle(String specialTitle) {
		this.specialTitle = specialTitle;
	}
	
	
	
	/**
	 * Unlike the article bean, this output includes all eight fields, though in a different order
	 * from their declaration.
	 */
	@Override
	public String toString() {
		return "Special{" +
				"createTime='" + createTime + '\'' +
				", specialContent='" + specialContent + '\'' +
				", specialImages='" + specialImages + '\'' +
				", specialImg='" + specialImg + '\'' +
				", specialRecommend='" + specialRecommend + '\'' +
				", id='" + id + '\'' +
				", colId='" + colId + '\'' +
				", specialTitle='" + specialTitle + '\'' +
				'}';
	}
}
