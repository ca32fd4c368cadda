/*
 * Holds one special entry, with an id, a title, an image, a creation time and a column id as
 * strings, plus a single linked article held in the inner PetOfArticle class. toString prints the
 * linked article through its own toString, so one call shows both levels. PetOfArticle is an
 * inner, non-static class, so an instance needs an enclosing PetSpecial, and serializing it also
 * writes that PetSpecial.
 */
package com.pet.online.bean.requestBean;

import java.io.Serializable;

public class PetSpecial implements Serializable {
	private static final long serialVersionUID = -1390495382554764628L;
	private String createTime;
	private String specialImg;
	/**
	 * This is a single article, not a list, so a special carries at most one linked article here.
	 * It is null when never set, and toString then prints ofArticle=null.
	 */
	private PetOfArticle ofArticle;
	private String id;
	private String colId;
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
	public PetOfArticle getOfArticle() {
		return ofArticle;
	}
	public String getSpecialImg() {
		return specialImg;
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
	public void setOfArticle(PetOfArticle ofArticle) {
		this.ofArticle = ofArticle;
	}
	public void setSpecialImg(String specialImg) {
		this.specialImg = specialImg;
	}
	public void setSpecialTitle(String specialTitle) {
		this.specialTitle = specialTitle;
	}
	@Override
	public String toString() {
		return "PetSpecial{" +
				"createTime='" + createTime + '\'' +
				", specialImg='" + specialImg + '\'' +
				", ofArticle=" + ofArticle +
				", id='" + id + '\'' +
				", colId='" + colId + '\'' +
				", specialTitle='" + specialTitle + '\'' +
				'}';
	}

	/**
	 * Carries only the article's id, title, image and creation time, not the counts or the column
	 * id held by PetArticle.
	 */
	public class PetOfArticle implements Serializable{
		private static final long serialVersionUID = 4868527632709382932L;
		private String articleTitle;
		private String createTime;
		private String articleImg;
		private String id;
		public String getArticleImg() {
			return articleImg;
		}
		public String getArticleTitle() {
			return articleTitle;
		}
		public String getCreateTime() {
			return createTime;
		}
		public String getId() {
			return id;
		}
		public void setArticleImg(String articleImg) {
			this.articleImg = articleImg;
		}
		public void setArticleTitle(String articleTitle) {
			this.articleTitle = articleTitle;
		}
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}
		public void setId(String id) {
			this.id = id;
		}
		@Override
		public String toString() {
			return "PetOfArticle{" +
					"articleTitle='" + articleTitle + '\'' +
					", createTime='" + createTime + '\'' +
					", articleImg='" + articleImg + '\'' +
					", id='" + id + '\'' +
					'}';
		}
	}
}
