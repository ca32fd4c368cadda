/*
 * Serializable bean holding one banner page's type, image address and video address, with plain
 * accessors and a debug string.
 */
package com.pet.online.foods.bean;

import java.io.Serializable;

/**
 * One page of a detail banner: imagType 1 = image, 2 = video (imgUrl is then its cover).
 */
public class FoodDetailBanner implements Serializable {
    /**
     * Declared explicitly, so deserialization checks this fixed value rather than one computed
     * from the class's shape.
     */
    private static final long serialVersionUID = 893762866926866943L;
    private int imagType;
    private String imgUrl;
    private String videoUrl;

    public int getImagType() {
        return imagType;
    }

    public void setImagType(int imagType) {
        this.imagType = imagType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        // Lists all three fields for logging; the two address fields are quoted.
        return "FoodDetailBanner{" +
                "imagType=" + imagType +
                ", imgUrl='" + imgUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }
}
