/*
 * Holds one advertising image entry for a channel: its image, two forms of link, keys, placement,
 * visibility status and creation time, all as strings. It only carries data: each accessor reads
 * or writes one field, and toString prints the whole entry.
 */
package com.pet.online.bean;

import java.io.Serializable;

/**
 * <p>Title:PetScienceAdsImgBean</p>
 *
 * <p>Description:获取科学频道的广告图片bean </p>
 */
public class PetScienceAdsImgBean implements Serializable {


    /** serialVersionUID */
    private static final long serialVersionUID = 7130673425073058025L;

    private String id; //id

    private String adsType; //广告类型

    private String adsImg; //广告图片

    /**
     * The two link fields sit side by side, relative here and absolute in adsLinked, and nothing
     * in this class derives one from the other, so each has to be set on its own.
     */
    private String adsUrl;//广告链接的相对路径

    private String adsLinked;//广告链接绝对路径

    private String adsKeys;//keys

    private String adsPlace;//位置

    /**
     * Visibility is a text code; it is checked by string comparison, since the class offers no
     * boolean view of it.
     */
    private String adsStatus;//是否显示

    /**
     * Creation time stays unparsed text.
     */
    private String createTime;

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
     * Every field is printed in quotes, so an unset field appears as 'null'.
     */
    @Override
    public String toString() {
        return "PetScienceAdsImgBean{" +
                "id='" + id + '\'' +
                ", adsType='" + adsType + '\'' +
                ", adsImg='" + adsImg + '\'' +
                ", adsUrl='" + adsUrl + '\'' +
                ", adsLinked='" + adsLinked + '\'' +
                ", adsKeys='" + adsKeys + '\'' +
                ", adsPlace='" + adsPlace + '\'' +
                ", adsStatus='" + adsStatus + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
