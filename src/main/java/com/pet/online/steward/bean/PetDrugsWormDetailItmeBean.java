/*
 * Holds a worm name, image, context text, title name and an int count, with only getters and
 * setters. Unlike PetDrugsWormDetailBean it has no toString, so printing an instance shows
 * Object's default form.
 */
package com.pet.online.steward.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  :宠物驱虫问题体内外问题拼接
 * </pre>
 */

public class PetDrugsWormDetailItmeBean implements Serializable {
    private static final long serialVersionUID = -462134751834126788L;
    private String wormName;
    private String wormImg;
    private String wormContext;
    private String titleName;

    public int getCount() {
        return count;
    }

    /**
     * Starts at 0 until setCount is called, and nothing here limits its range.
     */
    private int count;

    public String getTitleName() {
        return titleName;
    }

    public String getWormContext() {
        return wormContext;
    }

    public String getWormImg() {
        return wormImg;
    }

    public String getWormName() {
        return wormName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setWormContext(String wormContext) {
        this.wormContext = wormContext;
    }

    public void setWormImg(String wormImg) {
        this.wormImg = wormImg;
    }

    public void setWormName(String wormName) {
        this.wormName = wormName;
    }
}
