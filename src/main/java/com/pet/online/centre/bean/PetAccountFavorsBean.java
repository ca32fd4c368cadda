/*
 * Pairs a pet name with its favor value as two strings, used as elements of
 * PetAccountFavorInfoBean.petsFavors.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

public class PetAccountFavorsBean implements Serializable {

    private static final long serialVersionUID = -6900986455006181779L;
    /**
     * Both fields start null and are stored exactly as given.
     */
    private String petName;
    private String petFavor;

    public String getPetFavor() {
        return petFavor;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetFavor(String petFavor) {
        this.petFavor = petFavor;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    @Override
    public String toString() {
        return "PetAccountFavorsBean{" +
                "petName='" + petName + '\'' +
                ", petFavor='" + petFavor + '\'' +
                '}';
    }
}
