/*
 * Models an article-list response: a status and a message at the top, and a data block holding a
 * total and a list of ArticleInfoBean entries. Inside this file, the name PetData means the nested
 * class, which shadows the top-level PetData of the same package. Both nested types are inner
 * classes, so each instance keeps a reference to an enclosing PetArticleList. PetArticles repeats
 * the twelve article fields of PetArticle, but it is not the element type of the list, which holds
 * ArticleInfoBean.
 */
package com.pet.online.bean.requestBean;

import com.pet.online.bean.article.ArticleInfoBean;

import java.io.Serializable;
import java.util.List;

public class PetArticleList implements Serializable {
	private static final long serialVersionUID = -1712057363938182178L;
	private String status;
	private String msg;
	/**
	 * Refers to the nested PetData below, not to com.pet.online.bean.requestBean.PetData; code
	 * outside this class must name it PetArticleList.PetData.
	 */
	private PetData data;
	public PetData getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public String getStatus() {
		return status;
	}
	public void setData(PetData data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	@Override
	public String toString() {
		return "PetArticleList{" +
				"status='" + status + '\'' +
				", msg='" + msg + '\'' +
				", data=" + data +
				'}';
	}

	/**
	 * Being non-static, it needs an existing PetArticleList to be instantiated, written as
	 * outer.new PetData(), and serializing it also writes the enclosing object.
	 */
	public class PetData implements Serializable {
		private List<ArticleInfoBean> article;
		/**
		 * The total is text and is not compared with the size of the article list.
		 */
		private String total;
		public List<ArticleInfoBean> getArticle() {
			return article;
		}
		public String getTotal() {
			return total;
		}
		public void setArticle(List<ArticleInfoBean> article) {
			this.article = article;
		}
		public void setTotal(String total) {
			this.total = total;
		}
		@Override
		public String toString() {
			return "PetData{" +
					"article=" + article +
					", total='" + total + '\'' +
					'}';
		}
	}

	/**
	 * The fields are public and are also reachable through getters and setters that only read and
	 * assign them, so either path gives the same value.
	 */
	public class PetArticles implements Serializable{
		private static final long serialVersionUID = -3860864597086928524L;
		public String articleComments;
		public String articleGiveups;
		public String articleImg;
		public String articleImgType;
		public String articleName;
		public String articleSign;
		public String articleTitle;
		public String articleTop;
		public String articleView;
		public String colId;
		public String createTime;
		public String id;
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
		/**
		 * Prints the fields in an order unlike the declaration, starting with articleGiveups.
		 */
		@Override
		public String toString() {
			return "PetArticles{" +
					"articleGiveups='" + articleGiveups + '\'' +
					", articleTitle='" + articleTitle + '\'' +
					", articleImgType='" + articleImgType + '\'' +
					", articleName='" + articleName + '\'' +
					", createTime='" + createTime + '\'' +
					", articleSign='" + articleSign + '\'' +
					", articleImg='" + articleImg + '\'' +
					", id='" + id + '\'' +
					", articleComments='" + articleComments + '\'' +
					", articleTop='" + articleTop + '\'' +
					", colId='" + colId + '\'' +
					", articleView='" + articleView + '\'' +
					'}';
		}
	}
}
