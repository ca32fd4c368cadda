package com.pet.online.event;

/**
 * Name the people list should search for.
 */
public class PetSearchPersonEvent {
    private String name;

    public PetSearchPersonEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
