/*
 * One advertisement entry: title, type, image and link URL, video with its cover image, a sort
 * key, a flag and a creation time. Serializable with plain getters and setters.
 */
package com.pet.online.foods.bean;

import java.io.Serializable;

public class PetFoodsAdsBean implements Serializable {

    /**
     * Changing this id makes stored instances fail to deserialize.
     */
    private static final long serialVersionUID = 5411778728164388016L;

    private String id;

    private String adsTitle;

    /**
     * A raw string; nothing here decides which of the image, link or video fields apply for a
     * given type.
     */
    private String adsType;

    private String adsImg;

    private String adsUrl;

    private String adsVideoImg;

    private String adsVideo;

    /**
     * A String, so ordering on it compares text: "10" sorts before "9". Parse it to a number when
     * numeric order is needed.
     */
    private String adsSort;

    /**
     * A raw string compared with equals; no values are checked here.
     */
    private String adsFlag;

    /**
     * Kept as text, with no date parsing here.
     */
    private String createTime;

    public String getAdsFlag() {
        return adsFlag;
    }

    public String getAdsImg() {
        return adsImg;
    }

    public String getAdsSort() {
        return adsSort;
    }

    public String getAdsTitle() {
        return adsTitle;
    }

    public String getAdsType() {
        return adsType;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public String getAdsVideo() {
        return adsVideo;
    }

    public String getAdsVideoImg() {
        return adsVideoImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public void setAdsFlag(String adsFlag) {
        this.adsFlag = adsFlag;
    }

    public void setAdsImg(String adsImg) {
        this.adsImg = adsImg;
    }

    public void setAdsSort(String adsSort) {
        this.adsSort = adsSort;
    }

    public void setAdsTitle(String adsTitle) {
        this.adsTitle = adsTitle;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    public void setAdsUrl(String adsUrl) {
        this.adsUrl = adsUrl;
    }

    public void setAdsVideo(String adsVideo) {
        this.adsVideo = adsVideo;
    }

    public void setAdsVideoImg(String adsVideoImg) {
        this.adsVideoImg = adsVideoImg;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Prints every field, including both URLs.
     */
    @Override
    public String toString() {
        return "PetFoodsAdsBean{" +
                "id='" + id + '\'' +
                ", adsTitle='" + adsTitle + '\'' +
                ", adsType='" + adsType + '\'' +
                ", adsImg='" + adsImg + '\'' +
                ", adsUrl='" + adsUrl + '\'' +
                ", adsVideoImg='" + adsVideoImg + '\'' +
                ", adsVideo='" + adsVideo + '\'' +
                ", adsSort='" + adsSort + '\'' +
                ", adsFlag='" + adsFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
