/*
 * Holds one advertisement record with title, type, image, link URL, video, video cover image, sort
 * key, status flag and creation time, all as strings. Nothing ties the fields together, so a
 * record can carry an image, a video, both or neither, and nothing here decides which applies.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

public class PetStoreAdsAllBean implements Serializable {

    /**
     * Serialization version for this class; changing it makes earlier serialized records
     * unreadable.
     */
    private static final long serialVersionUID = -5335400596606411812L;
    
    private String id;
    private String adsTitle;
    private String adsType;
    private String adsImg;// 广告配图
    private String adsUrl;
    private String adsVideoImg; // 视频封面
    private String adsVideo;
    /**
     * The sort key is text, so comparing two values as strings puts "10" before "9"; parse it to a
     * number before ordering numerically.
     */
    private String adsSort; // 排序
    private String adsFlag;// 状态
    private String createTime;

    /**
     * Accessors are grouped alphabetically rather than in field order; each one only reads or
     * writes its own field.
     */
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

    @Override
    public String toString() {
        // Output follows declaration order from id to createTime, which differs from the
        // alphabetical accessor order.
        return "PetStoreAdsAllBean{" +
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
