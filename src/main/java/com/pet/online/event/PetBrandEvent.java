package com.pet.online.event;

/**
 * The pet food brand picked and the tab (type) it was picked from.
 */
public class PetBrandEvent {
    private String name;
    private int type;

    public PetBrandEvent(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }
}
