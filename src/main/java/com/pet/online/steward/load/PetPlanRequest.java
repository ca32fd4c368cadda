/*
 * Serializable holder for a pet id and a token, with getters, setters and a toString that prints
 * both values.
 */
package com.pet.online.steward.load;

import java.io.Serializable;

/**
 宠物管家日历的宠物信息实体
 **/
public class PetPlanRequest implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after recompiling; changing it makes older
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -8795250490261214543L;
    private String petID ;
    private String token;

    public String getPetID() {
        return petID;
    }

    public String getToken() {
        return token;
    }

    public void setPetID(String petID) {
        this.petID = petID;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "PetPlanRequest{" +
                "petID='" + petID + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
