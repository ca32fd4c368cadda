/*
 * Wraps a single recommendation code string; the field is declared after its accessors, which Java
 * permits.
 */
package com.pet.online.login.bean;

import java.io.Serializable;

public class PetAccoutRecomCodeRequestBean implements Serializable {
    private static final long serialVersionUID = -6726218799992459828L;

    public String getRecomCode() {
        return recomCode;
    }

    public void setRecomCode(String recomCode) {
        this.recomCode = recomCode;
    }

    private String recomCode;

}
