/*
 * Holds one option's display name and its selected flag, both changed only through the setters.
 */
package com.pet.online.bean;

import java.io.Serializable;

/**
 * One selectable option of a list (name and whether it is selected).
 */
public class PetFeedBean implements Serializable {
    private static final long serialVersionUID = 3483681405348660530L;
    private String name;
    /**
     * Primitive, so it is false until setSelect(true) and can never be null.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        return "PetFeedBean{" +
                "name='" + name + '\'' +
                ", select=" + select +
                '}';
    }
}
