/*
 * Holds a pet's name and photo as two strings, with getters, setters and a toString.
 */
package com.pet.online.centre.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class's shape, so adding or
 * changing members alters it and makes older serialized instances unreadable.
 */
public class PetBean implements Serializable {

    private String petName;
    private String petPhoto;

    public String getPetName() {
        return petName;
    }

    public String getPetPhoto() {
        return petPhoto;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public void setPetPhoto(String petPhoto) {
        this.petPhoto = petPhoto;
    }

    @Override
    public String toString() {
        return "PetBean{" +
                "petName='" + petName + '\'' +
                ", petPhoto='" + petPhoto + '\'' +
                '}';
    }
}
