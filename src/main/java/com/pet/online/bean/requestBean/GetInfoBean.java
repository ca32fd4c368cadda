/*
 * Holds one info record as five strings: an id, a title, the content, a creation time and a
 * grouping time. Values pass through the setters unchanged, and toString lists all five.
 */
package com.pet.online.bean.requestBean;

import java.io.Serializable;

public class GetInfoBean implements Serializable{
	private static final long serialVersionUID = 890288642444524035L;
	private String createTime;
	/**
	 * The bean property name is infoTitile, matching the getter and setter, so anything that maps
	 * by bean property name sees that spelling.
	 */
	private String infoTitile;
	/**
	 * The grouping time is stored separately from createTime, and nothing here derives one from
	 * the other.
	 */
	private String groupTime;
	private String infoContent;
	private String id;
	public String getCreateTime() {
		return createTime;
	}
	public String getGroupTime() {
		return groupTime;
	}
	public String getId() {
		return id;
	}
	public String getInfoContent() {
		return infoContent;
	}
	public String getInfoTitile() {
		return infoTitile;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setGroupTime(String groupTime) {
		this.groupTime = groupTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInfoContent(String infoContent) {
		this.infoContent = infoContent;
	}
	public void setInfoTitile(String infoTitile) {
		this.infoTitile = infoTitile;
	}
	@Override
	public String toString() {
		return "GetInfoBean{" +
				"createTime='" + createTime + '\'' +
				", infoTitile='" + infoTitile + '\'' +
				", groupTime='" + groupTime + '\'' +
				", infoContent='" + infoContent + '\'' +
				", id='" + id + '\'' +
				'}';
	}
}
