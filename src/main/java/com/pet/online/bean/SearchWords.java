/*
 * Holds one hot search word entry: its id, the word text and its creation time, all kept as
 * strings. Plain setters store values unchanged, and toString prints all three fields.
 */
package com.pet.online.bean;

import java.io.Serializable;

public class SearchWords implements Serializable {
    private static final long serialVersionUID = 5552586871723164462L;
    private String id;//热搜词id
    private String hotWords;//热搜词
    /**
     * Stored as the raw text received, without parsing or any check on format.
     */
    private String createTime;//创建时间

    public String getCreateTime() {
        return createTime;
    }

    public String getHotWords() {
        return hotWords;
    }

    public String getId() {
        return id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHotWords(String hotWords) {
        this.hotWords = hotWords;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "SearchWords{" +
                "id='" + id + '\'' +
                ", hotWords='" + hotWords + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
