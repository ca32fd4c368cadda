/*
 * Holds one store: name, coordinates, a distance, geohash, address, phone, opening time, images,
 * four type slots, tag, sign, flag, creation time, an isOpen number and a list of wares. Every
 * field except isOpen and waresList is a string stored as given; isOpen is an int that starts at
 * 1. The class is Serializable, so writing an instance out throws NotSerializableException if any
 * ware in the list is not serializable.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;
import java.util.List;

public class PetStoreAroundBean implements Serializable {

    /**
     * Serialization version; keep it stable or stored instances cannot be read back.
     */
    private static final long serialVersionUID = -953722754729248534L;

    private String id;
    private String storeName;
    /**
     * Latitude and longitude are text, so any distance or map math must parse them first; a null
     * or blank value makes Double.parseDouble throw.
     */
    private String storeLat;
    /**
     * distance sits between the coordinates and is also text; nothing here computes it from
     * storeLat and storeLng, it is only set and read.
     */
    private String distance;
    private String storeLng;
    /**
     * The geohash is stored separately and is not recomputed when either coordinate setter runs,
     * so the three can disagree if only some are updated.
     */
    private String storeGeoHash;
    private String storeAddress;
    private String storePhone;
    private String storeTime;
    private String storeImg;
    /**
     * Four independent type slots; each may be null and none depends on another.
     */
    private String storeType1;
    private String storeType2;
    private String storeType3;
    private String storeType4;
    private String storeTag;
    private String storeImages;
    private String storeSign;
    private String storeFlag;
    private String createTime;

    /**
     * isOpen starts at 1 for objects built with new. Java deserialization does not run this
     * initializer and takes the value from the stream instead, so a stream written without this
     * field yields 0.
     */
    private int isOpen=1;

    /**
     * The wares list is held by reference, so edits to the list passed to setWaresList are visible
     * through getWaresList and the other way round.
     */
    private List<PetStoreWaresListBean> waresList;

    public String getCreateTime() {
        return createTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getStoreFlag() {
        return storeFlag;
    }

    public String getStoreGeoHash() {
        return storeGeoHash;
    }

    public String getStoreImages() {
        return storeImages;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public String getStoreLat() {
        return storeLat;
    }

    public String getStoreLng() {
        return storeLng;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getStoreSign() {
        return storeSign;
    }

    public String getStoreTag() {
        return storeTag;
    }

    public String getStoreTime() {
        return storeTime;
    }

    public String getStoreType1() {
        return storeType1;
    }

    public String getStoreType2() {
        return storeType2;
    }

    public String getStoreType3() {
        return storeType3;
    }

    public String getStoreType4() {
        return storeType4;
    }

    public List<PetStoreWaresListBean> getWaresList() {
        return waresList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setStoreFlag(String storeFlag) {
        this.storeFlag = storeFlag;
    }

    public void setStoreGeoHash(String storeGeoHash) {
        this.storeGeoHash = storeGeoHash;
    }

    public void setStoreImages(String storeImages) {
        this.storeImages = storeImages;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public void setStoreLat(String storeLat) {
        this.storeLat = storeLat;
    }

    public void setStoreLng(String storeLng) {
        this.storeLng = storeLng;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public void setStoreSign(String storeSign) {
        this.storeSign = storeSign;
    }

    public void setStoreTag(String storeTag) {
        this.storeTag = storeTag;
    }

    public void setStoreTime(String storeTime) {
        this.storeTime = storeTime;
    }

    public void setStoreType1(String storeType1) {
        this.storeType1 = storeType1;
    }

    public void setStoreType2(String storeType2) {
        this.storeType2 = storeType2;
    }

    public void setStoreType3(String storeType3) {
        this.storeType3 = storeType3;
    }

    public void setStoreType4(String storeType4) {
        this.storeType4 = storeType4;
    }

    public void setWaresList(List<PetStoreWaresListBean> waresList) {
        this.waresList = waresList;
    }

    @Override
    public String toString() {
        // waresList is wrapped in quotes here, so a list prints as waresList='[...]' and a missing
        // one as waresList='null'; isOpen is not printed at all.
        return "PetStoreAroundBean{" +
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
