/*
 * Holds four string values for a share action, imagpPath, urlId, conent and name, each behind a
 * plain getter and setter.
 */
package com.pet.online.bean;

import java.io.Serializable;

/**
 * Unlike the other beans here it has no toString, so printing an instance gives Object's default
 * class-name-and-hash form.
 */
public class PetShareBean implements Serializable {

    private static final long serialVersionUID = -4182184918406565605L;

    private String imagpPath;

    private String urlId;

    private String conent;

    private String name;

    public String getConent() {
        return conent;
    }

    public String getImagpPath() {
        return imagpPath;
    }

    public String getName() {
        return name;
    }

    public String getUrlId() {
        return urlId;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }

    public void setImagpPath(String imagpPath) {
        this.imagpPath = imagpPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrlId(String urlId) {
        this.urlId = urlId;
    }





}
