package com.pet.online.video.bean;

import java.io.Serializable;

/**
 * A video shown by the player: title, length, cover image, video URL and type.
 */
public class Video implements Serializable {
    private static final long serialVersionUID = 2864551229665377715L;
    private String title;
    private long length;
    private String imageUrl;
    private String videoUrl;
    private String type;

    public Video(String title, long length, String imageUrl, String videoUrl, String type) {
        this.title = title;
        this.length = length;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getLength() {
        return length;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Video{" +
                "title='" + title + '\'' +
                ", length=" + length +
                ", imageUrl='" + imageUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
