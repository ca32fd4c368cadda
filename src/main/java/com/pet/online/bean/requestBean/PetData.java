/*
 * Bundles the lists of a content response into one object: ads, activities, articles, specials and
 * a separate list of top articles, plus a total as text. Articles and top articles share the
 * ArticleInfoBean type, and the class keeps them apart only by field. Each list is stored and
 * returned as given, so a caller sees null for any list that was never set.
 */
package com.pet.online.bean.requestBean;

import com.pet.online.bean.article.ArticleInfoBean;

import java.io.Serializable;
import java.util.List;

public class PetData implements Serializable {
	private static final long serialVersionUID = -3565710287529015969L;
	private List<PetAds> ads;
	/**
	 * The total is text, and nothing here ties it to the length of any one list.
	 */
	private String total;
	private List<PetActivity> activity;
	private List<ArticleInfoBean> article;
	private List<PetSpecial> specialList;
	private List<ArticleInfoBean> articleTop;

	public List<PetActivity> getActivity() {
		return activity;
	}

	public List<PetAds> getAds() {
		return ads;
	}

	public List<ArticleInfoBean> getArticle() {
		return article;
	}

	public List<ArticleInfoBean> getArticleTop() {
		return articleTop;
	}

	public List<PetSpecial> getSpecialList() {
		return specialList;
	}

	public String getTotal() {
		return total;
	}

	public void setActivity(List<PetActivity> activity) {
		this.activity = activity;
	}

	public void setAds(List<PetAds> ads) {
		this.ads = ads;
	}

	public void setArticle(List<ArticleInfoBean> article) {
		this.article = article;
	}

	public void setArticleTop(List<ArticleInfoBean> articleTop) {
		this.articleTop = articleTop;
	}

	public void setSpecialList(List<PetSpecial> specialList) {
		this.specialList = specialList;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	@Override
	public String toString() {
		return "PetData{" +
				"ads=" + ads +
				", total='" + total + '\'' +
				", activity=" + activity +
				", article=" + article +
				", specialList=" + specialList +
				", articleTop=" + articleTop +
				'}';
	}
}
