/*
 * Holds one collected article as string fields plus an int type tag, each with a plain getter and
 * setter. Nothing is validated or derived, so any field stays null until its setter runs.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class PetCollArticleBean implements Serializable{
	/**
	 * Fixed stream id keeps Java serialization compatible across recompiles; changing it makes
	 * older serialized instances unreadable.
	 */
	private static final long serialVersionUID = -8203477626431283777L;
	private String articleComments;
	private String articleImg;
	private String articleImgType;
	private String articleTitle;
	private String colName;
	private String createTime;
	private String id;
	/**
	 * Starts at 0, unlike 2 in PetCollFoodBean and 1 in PetCollVertuBean, so getType() separates
	 * the three kinds; setType can overwrite it.
	 */
	private int type=0;

	public String getArticleComments() {
		return this.articleComments;
	}

	public String getArticleImg() {
		return this.articleImg;
	}

	public String getArticleImgType() {
		return this.articleImgType;
	}

	public String getArticleTitle() {
		return this.articleTitle;
	}

	public String getColName() {
		return this.colName;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public String getId() {
		return this.id;
	}

	public int getType() {
		return this.type;
	}

	public void setArticleComments(String articleComments) {
		this.articleComments = articleComments;
	}

	public void setArticleImg(String articleImg) {
		this.articleImg = articleImg;
	}

	public void setArticleImgType(String articleImgType) {
		this.articleImgType = articleImgType;
	}

	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	public void setColName(String colName) {
		this.colName = colName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Lists every field except type, so two beans that differ only in type print alike.
	 */
	public String toString() {
		return "PetCollArticleBean{" + "articleImgType='" + this.articleImgType + '\'' + ", colName='" + this.colName
				+ '\'' + ", articleTitle='" + this.articleTitle + '\'' + ", createTime='" + this.createTime + '\''
				+ ", articleImg='" + this.articleImg + '\'' + ", id='" + this.id + '\'' + ", articleComments='"
				+ this.articleComments + '\'' + '}';
	}
}
