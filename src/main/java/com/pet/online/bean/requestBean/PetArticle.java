/*
 * Holds one article summary as twelve strings, including counts for views, comments and give-ups,
 * a top marker and the column id. It also makes articles sortable by that top marker. Sorting a
 * list of these, for example with Collections.sort, orders them ascending by articleTop using
 * String comparison, so the order follows characters rather than numeric value.
 */
package com.pet.online.bean.requestBean;

import java.io.Serializable;

public class PetArticle implements Serializable,Comparable<PetArticle>{
	private static final long serialVersionUID = -7248459513845503016L;
	private String articleComments;
	private String articleGiveups;
	private String articleImg;
	private String articleImgType;
	private String articleName;
	private String articleSign;
	private String articleTitle;
	/**
	 * This is the sort key for compareTo; as a string, "10" sorts before "9" because '1' is less
	 * than '9'.
	 */
	private String articleTop;
	/**
	 * The view, comment and give-up counts are all stored as text, so any arithmetic on them needs
	 * parsing by the caller.
	 */
	private String articleView;
	private String colId;
	private String createTime;
	private String id;
	public String getArticleComments() {
		return articleComments;
	}
	public String getArticleGiveups() {
		return articleGiveups;
	}
	public String getArticleImg() {
		return articleImg;
	}
	public String getArticleImgType() {
		return articleImgType;
	}
	public String getArticleName() {
		return articleName;
	}
	public String getArticleSign() {
		return articleSign;
	}
	public String getArticleTitle() {
		return articleTitle;
	}
	public String getArticleTop() {
		return articleTop;
	}
	public String getArticleView() {
		return articleView;
	}
	public String getColId() {
		return colId;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getId() {
		return id;
	}
	public void setArticleComments(String articleComments) {
		this.articleComments = articleComments;
	}
	public void setArticleGiveups(String articleGiveups) {
		this.articleGiveups = articleGiveups;
	}
	public void setArticleImg(String articleImg) {
		this.articleImg = articleImg;
	}
	public void setArticleImgType(String articleImgType) {
		this.articleImgType = articleImgType;
	}
	public void setArticleName(String articleName) {
		this.articleName = articleName;
	}
	public void setArticleSign(String articleSign) {
		this.articleSign = articleSign;
	}
	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}
	public void setArticleTop(String articleTop) {
		this.articleTop = articleTop;
	}
	public void setArticleView(String articleView) {
		this.articleView = articleView;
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
	@Override
	public String toString() {
		return "PetArticle{" +
				"articleTitle='" + articleTitle + '\'' +
				", articleImgType='" + articleImgType + '\'' +
				", articleName='" + articleName + '\'' +
				", createTime='" + createTime + '\'' +
				", articleSign='" + articleSign + '\'' +
				", articleImg='" + articleImg + '\'' +
				", id='" + id + '\'' +
				", articleTop='" + articleTop + '\'' +
				", colId='" + colId + '\'' +
				", articleView='" + articleView + '\'' +
				", articleComments='" + articleComments + '\'' +
				", articleGiveups='" + articleGiveups + '\'' +
				'}';
	}
	/**
	 * Delegates to String.compareTo on articleTop. For example, "0".compareTo("1") is negative, so
	 * the "0" article comes first. A null articleTop on either object throws NullPointerException,
	 * and so does a null argument.
	 */
	@Override
	public int compareTo(PetArticle another) {
		// Articles with equal articleTop compare as 0, so a stable sort such as Collections.sort
		// keeps their incoming order.
		return this.getArticleTop().compareTo(another.getArticleTop());
	}
}
