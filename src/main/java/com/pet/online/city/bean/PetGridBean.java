/*
 * A mutable name and int pair with plain accessors; anInt is 0 and name is null until their
 * setters run.
 */
package com.pet.online.city.bean;

public class PetGridBean {

    private String name;
    private int anInt;

    public String getName() {
        return name;
    }

    public int getAnInt() {
        return anInt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAnInt(int anInt) {
        this.anInt = anInt;
    }
}
