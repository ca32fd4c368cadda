/*
 * Represents one ware: storeId carries the id of the owning store, and PetStoreTypeBean holds a
 * list of these objects. All nine properties are strings with plain accessors that do no
 * validation. Price in particular is text, so totals and comparisons need parsing first. toString
 * quotes every field and supplies each element's text when a PetStoreTypeBean prints its wares
 * list.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 宠物商品信息
 * </pre>
 */
public class PetStoreWaresListBean implements Serializable {

    /**
     * Stream version for Java serialization. Changing it breaks reading of earlier serialized ware
     * objects.
     */
    private static final long serialVersionUID = -4869256703576021673L;

    /**
     * id
     */
    private String id;
    /**
     * 店铺ID
     */
    private String storeId;
    /**
     * 商品名称
     */
    private String waresName;
    /**
     * 商品价格
     */
    private String waresPrice;
    /**
     * 商品LOGO
     */
    private String waresImg;
    /**
     * 商品图片
     */
    private String waresImages;
    /**
     * 商品介绍
     */
    private String waresContent;
    /**
     * 状态标识
     */
    private String waresFlag;
    /**
     * 创建时间
     */
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * The value is not checked against any store. The link to a PetStoreTypeBean id rests only on
     * what the caller stores here.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getWaresContent() {
        return waresContent;
    }

    public void setWaresContent(String waresContent) {
        this.waresContent = waresContent;
    }

    public String getWaresFlag() {
        return waresFlag;
    }

    public void setWaresFlag(String waresFlag) {
        this.waresFlag = waresFlag;
    }

    public String getWaresImages() {
        return waresImages;
    }

    public void setWaresImages(String waresImages) {
        this.waresImages = waresImages;
    }

    public String getWaresImg() {
        return waresImg;
    }

    public void setWaresImg(String waresImg) {
        this.waresImg = waresImg;
    }

    public String getWaresName() {
        return waresName;
    }

    public void setWaresName(String waresName) {
        this.waresName = waresName;
    }

    public String getWaresPrice() {
        return waresPrice;
    }

    /**
     * The price is stored as given, for example "12.50". Compared as strings, "9.00" sorts after
     * "12.50", so it must be parsed before numeric comparison.
     */
    public void setWaresPrice(String waresPrice) {
        this.waresPrice = waresPrice;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, each in single quotes, with null shown as 'null'.
        return "PetStoreWaresListBean{" +
                "id='" + id + '\'' +
                ", storeId='" + storeId + '\'' +
                ", waresName='" + waresName + '\'' +
                ", waresPrice='" + waresPrice + '\'' +
                ", waresImg='" + waresImg + '\'' +
                ", waresImages='" + waresImages + '\'' +
                ", waresContent='" + waresContent + '\'' +
                ", waresFlag='" + waresFlag + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
