/*
 * Serializable data holder for seven string fields describing one article entry, with a getter and
 * setter per field and a toString for logging. No value is parsed or checked, so any string,
 * including null, passes straight through the setters.
 */
package com.pet.online.bean.words;

import java.io.Serializable;

public class ArticleList implements Serializable{
	
	/**
	 * Fixed so that instances serialized earlier still deserialize after recompiling; changing it
	 * makes Java serialization reject older streams with InvalidClassException.
	 */
	private static final long serialVersionUID = -5305430584985373655L;
	private String articleComments;
	private String articleImg;
	private String articleImgType;
	private String articleTitle;
	private String articleType;
	private String createTime;
	private String id;
	public String getArticleComments() {
		return articleComments;
	}
	public String getArticleImg() {
		return articleImg;
	}
	public String getArticleImgType() {
		return articleImgType;
	}
	public String getArticleTitle() {
		return articleTitle;
	}
	public String getArticleType() {
		return articleType;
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
	public void setArticleImg(String articleImg) {
		this.articleImg = articleImg;
	}
	public void setArticleImgType(String articleImgType) {
		this.articleImgType = articleImgType;
	}
	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}
	public void setArticleType(String articleType) {
		this.articleType = articleType;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	
	/**
	 * Lists every field except articleComments, so that value never appears in the output.
	 */
	@Override
	public String toString() {
		return "ArticleList{" +
				"articleTitle='" + articleTitle + '\'' +
				", articleImgType='" + articleImgType + '\'' +
				", articleType='" + articleType + '\'' +
				", createTime='" + createTime + '\'' +
				", articleImg='" + articleImg + '\'' +
				", id='" + id + '\'' +
				'}';
	}
}
