/*
 * Holds three strings: a foster id, a pet nick and a pet image value. The single constructor sets
 * all three together, and each can be replaced through its setter.
 */
package com.pet.online.event;

/**
 *  领养排版 -- Event
 *
 */
public class PetFosterEvent {
    private String fosterId;
    private String petNick;
    private String petImg;


    /**
     * The arguments go in the order fosterId, petNick, petImg. Because all three are strings, a
     * swapped order still compiles.
     */
    public PetFosterEvent(String fosterId, String petNick, String petImg) {
        this.fosterId = fosterId;
        this.petNick = petNick;
        this.petImg = petImg;
    }

    public String getFosterId() {
        return fosterId;
    }

    public String getPetImg() {
        return petImg;
    }

    public String getPetNick() {
        return petNick;
    }

    public void setFosterId(String fosterId) {
        this.fosterId = fosterId;
    }

    public void setPetImg(String petImg) {
        this.petImg = petImg;
    }

    public void setPetNick(String petNick) {
        this.petNick = petNick;
    }
}
