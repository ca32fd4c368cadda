/*
 * Holds one activity entry as five strings: an id, a title, an image, a link URL and a creation
 * time. The fields are set and read back unchanged. toString prints them in an order that differs
 * from the declaration order, starting with the URL.
 */
package com.pet.online.bean.requestBean;

import java.io.Serializable;

public class PetActivity implements Serializable{
	private static final long serialVersionUID = -4929243467297380695L;
	private String activityImg;
	private String activityTitle;
	/**
	 * Kept as plain text; nothing here checks that it parses as a URL.
	 */
	private String activityUrl;
	private String createTime;
	private String id;
	public String getActivityImg() {
		return activityImg;
	}
	public String getActivityTitle() {
		return activityTitle;
	}
	public String getActivityUrl() {
		return activityUrl;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getId() {
		return id;
	}
	public void setActivityImg(String activityImg) {
		this.activityImg = activityImg;
	}
	public void setActivityTitle(String activityTitle) {
		this.activityTitle = activityTitle;
	}
	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	@Override
	public String toString() {
		return "PetActivity{" +
				"activityUrl='" + activityUrl + '\'' +
				", activityTitle='" + activityTitle + '\'' +
				", createTime='" + createTime + '\'' +
				", activityImg='" + activityImg + '\'' +
				", id='" + id + '\'' +
				'}';
	}
}
