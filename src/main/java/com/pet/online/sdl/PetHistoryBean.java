/*
 * Serializable holder for one search history row, as PetHistoryDao writes and reads it. Both the
 * word and its time are kept as text.
 */
package com.pet.online.sdl;

import java.io.Serializable;

/**
 * One word of the search history and when it was searched.
 */
public class PetHistoryBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized beans readable while the fields stay unchanged.
     */
    private static final long serialVersionUID = 3021736529016427812L;
    private String hotWords;
    private String createTime;

    public String getHotWords() {
        return hotWords;
    }

    public void setHotWords(String hotWords) {
        this.hotWords = hotWords;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "PetHistoryBean{" +
                "hotWords='" + hotWords + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
