/*
 * Groups four typed lists (articles, vertu entries, health items, food details) with a total
 * count. Each setter stores the list reference it is given, and each list stays null until set.
 */
package com.pet.online.centre.bean;

import com.pet.online.city.bean.PetHealthHotBean;

import java.io.Serializable;
import java.util.List;

public class PetCollectionBean implements Serializable{
	private static final long serialVersionUID = -5628899629297886709L;
	private List<PetCollArticleBean> collArticleList;
	/**
	 * Set independently; nothing here ties it to the sizes of the four lists.
	 */
	private int total;
	private List<PetCollVertuBean> vertuList;
	private List<PetHealthHotBean> healthList;
	private List<PetCollFoodBean> detailList;

	public List<PetCollArticleBean> getCollArticleList() {
		return this.collArticleList;
	}

	public List<PetCollFoodBean> getDetailList() {
		return this.detailList;
	}

	public List<PetHealthHotBean> getHealthList() {
		return this.healthList;
	}

	public int getTotal() {
		return this.total;
	}

	public List<PetCollVertuBean> getVertuList() {
		return this.vertuList;
	}

	/**
	 * Stores the given list itself, so later changes to that list show through getCollArticleList.
	 */
	public void setCollArticleList(List<PetCollArticleBean> collArticleList) {
		this.collArticleList = collArticleList;
	}

	public void setDetailList(List<PetCollFoodBean> detailList) {
		this.detailList = detailList;
	}

	public void setHealthList(List<PetHealthHotBean> healthList) {
		this.healthList = healthList;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setVertuList(List<PetCollVertuBean> vertuList) {
		this.vertuList = vertuList;
	}

	/**
	 * Delegates to each list's toString, which prints every element through its own toString; a
	 * null list prints as null.
	 */
	public String toString() {
		return "PetCollectionBean{" + "collArticleList=" + this.collArticleList + ", total=" + this.total
				+ ", vertuList=" + this.vertuList + ", healthList=" + this.healthList + ", detailList="
				+ this.detailList + '}';
	}
}
