/*
 * Holds one advertisement record as nine strings: an id, an image, a link, a URL, keys, a type, a
 * placement, a status and a creation time. No field is typed beyond String, so type, place and
 * status codes arrive and leave as text with no checking here. Getters return exactly what the
 * setters stored, or null when a field was never set.
 */
package com.pet.online.bean.requestBean;

import java.io.Serializable;

public class PetAds implements Serializable {
	private static final long serialVersionUID = -7886191000521083463L;
	/**
	 * adsLinked and adsUrl are two separate fields; this class does not choose between them or
	 * derive one from the other.
	 */
	private String adsLinked;
	private String adsUrl;
	private String createTime;
	private String id;
	private String adsKeys;
	private String adsImg;
	private String adsType;
	private String adsPlace;
	private String adsStatus;

	public String getAdsImg() {
		return adsImg;
	}

	public String getAdsKeys() {
		return adsKeys;
	}

	public String getAdsLinked() {
		return adsLinked;
	}

	public String getAdsPlace() {
		return adsPlace;
	}

	public String getAdsStatus() {
		return adsStatus;
	}

	public String getAdsType() {
		return adsType;
	}

	public String getAdsUrl() {
		return adsUrl;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getId() {
		return id;
	}

	public void setAdsImg(String adsImg) {
		this.adsImg = adsImg;
	}

	public void setAdsKeys(String adsKeys) {
		this.adsKeys = adsKeys;
	}

	public void setAdsLinked(String adsLinked) {
		this.adsLinked = adsLinked;
	}

	public void setAdsPlace(String adsPlace) {
		this.adsPlace = adsPlace;
	}

	public void setAdsStatus(String adsStatus) {
		this.adsStatus = adsStatus;
	}

	public void setAdsType(String adsType) {
		this.adsType = adsType;
	}

	public void setAdsUrl(String adsUrl) {
		this.adsUrl = adsUrl;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Prints the fields in declaration order, so the output lines up with the field list above.
	 */
	@Override
	public String toString() {
		return "PetAds{" +
				"adsLinked='" + adsLinked + '\'' +
				", adsUrl='" + adsUrl + '\'' +
				", createTime='" + createTime + '\'' +
				", id='" + id + '\'' +
				", adsKeys='" + adsKeys + '\'' +
				", adsImg='" + adsImg + '\'' +
				", adsType='" + adsType + '\'' +
				", adsPlace='" + adsPlace + '\'' +
				", adsStatus='" + adsStatus + '\'' +
				'}';
	}
}
