/*
 * Holds a pet store record with the same nineteen string properties as PetStoreTypeBean, but keeps
 * the wares as one String rather than a list of PetStoreWaresListBean. Because waresList is plain
 * text here, this class does not interpret any structure inside it, and callers that need
 * individual wares must parse it themselves. The accessors only read and write fields and accept
 * null. toString prints every field in declaration order, each one quoted.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 宠物商家Bean
 * </pre>
 */
public class PetStoreWareBean implements Serializable {

    /**
     * Stream version for Java serialization of this class. Changing it makes previously serialized
     * PetStoreWareBean data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -2820858115994695847L;

    /**
     * id
     */
    private String id;
    /**
     * 商家名称
     */
    private String storeName;
    /**
     * 商家纬度
     */
    private String storeLat;
    /**
     * 距离
     */
    private String distance;
    /**
     * 商家经度
     */
    private String storeLng;
    /**
     * GeoHash
     */
    private String storeGeoHash;
    /**
     * 商家地址
     */
    private String storeAddress;
    /**
     * 商家电话
     */
    private String storePhone;
    /**
     * 商家营业时间
     */
    private String storeTime;
    /**
     * 商家logo
     */
    private String storeImg;
    /**
     * 类型1
     */
    private String storeType1;
    /**
     * 类型2
     */
    private String storeType2;
    /**
     * 类型3
     */
    private String storeType3;
    /**
     * 类型4
     */
    private String storeType4;
    /**
     * 标签
     */
    private String storeTag;
    /**
     * 商家图片
     */
    private String storeImages;
    /**
     * 商家介绍
     */
    private String storeSign;
    /**
     * 状态标识
     */
    private String storeFlag;
    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 商品信息
     */
    private String waresList;

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The creation time is kept as given text, with no format check.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * Distance is a caller-supplied string. No computation from the coordinates happens here, so
     * it is null unless set.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreFlag() {
        return storeFlag;
    }

    public void setStoreFlag(String storeFlag) {
        this.storeFlag = storeFlag;
    }

    public String getStoreGeoHash() {
        return storeGeoHash;
    }

    /**
     * The GeoHash is stored independently of storeLat and storeLng, and updating either coordinate
     * leaves it as it was.
     */
    public void setStoreGeoHash(String storeGeoHash) {
        this.storeGeoHash = storeGeoHash;
    }

    public String getStoreImages() {
        return storeImages;
    }

    public void setStoreImages(String storeImages) {
        this.storeImages = storeImages;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public String getStoreLat() {
        return storeLat;
    }

    /**
     * Latitude is raw text, so a value like "31.23" needs parsing before use in any calculation.
     */
    public void setStoreLat(String storeLat) {
        this.storeLat = storeLat;
    }

    public String getStoreLng() {
        return storeLng;
    }

    /**
     * Longitude is raw text with no range validation.
     */
    public void setStoreLng(String storeLng) {
        this.storeLng = storeLng;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreSign() {
        return storeSign;
    }

    public void setStoreSign(String storeSign) {
        this.storeSign = storeSign;
    }

    public String getStoreTag() {
        return storeTag;
    }

    public void setStoreTag(String storeTag) {
        this.storeTag = storeTag;
    }

    public String getStoreTime() {
        return storeTime;
    }

    public void setStoreTime(String storeTime) {
        this.storeTime = storeTime;
    }

    public String getStoreType1() {
        return storeType1;
    }

    /**
     * The four type fields are separate slots that the class neither relates nor checks.
     */
    public void setStoreType1(String storeType1) {
        this.storeType1 = storeType1;
    }

    public String getStoreType2() {
        return storeType2;
    }

    public void setStoreType2(String storeType2) {
        this.storeType2 = storeType2;
    }

    public String getStoreType3() {
        return storeType3;
    }

    public void setStoreType3(String storeType3) {
        this.storeType3 = storeType3;
    }

    public String getStoreType4() {
        return storeType4;
    }

    public void setStoreType4(String storeType4) {
        this.storeType4 = storeType4;
    }

    /**
     * Returns the wares text exactly as stored, null included. Unlike
     * PetStoreTypeBean.getWaresList, no element beans are built from it.
     */
    public String getWaresList() {
        return waresList;
    }

    /**
     * Stores the wares text as given, without parsing or validating it.
     */
    public void setWaresList(String waresList) {
        this.waresList = waresList;
    }

    @Override
    public String toString() {
        // Wraps every field in single quotes, including waresList, so a null waresList prints as
        // waresList='null' instead of the unquoted form PetStoreTypeBean uses for its list.
        return "PetStoreWareBean{" +
                "id='" + id + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeLat='" + storeLat + '\'' +
                ", distance='" + distance + '\'' +
                ", storeLng='" + storeLng + '\'' +
                ", storeGeoHash='" + storeGeoHash + '\'' +
                ", storeAddress='" + storeAddress + '\'' +
                ", storePhone='" + storePhone + '\'' +
                ", storeTime='" + storeTime + '\'' +
                ", storeImg='" + storeImg + '\'' +
                ", storeType1='" + storeType1 + '\'' +
                ", storeType2='" + storeType2 + '\'' +
                ", storeType3='" + storeType3 + '\'' +
                ", storeType4='" + storeType4 + '\'' +
                ", storeTag='" + storeTag + '\'' +
                ", storeImages='" + storeImages + '\'' +
                ", storeSign='" + storeSign + '\'' +
                ", storeFlag='" + storeFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                ", waresList='" + waresList + '\'' +
                '}';
    }
}
