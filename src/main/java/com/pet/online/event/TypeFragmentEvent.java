package com.pet.online.event;

/**
 * Title of the pet type tab that was selected.
 */
public class TypeFragmentEvent {
    private String title;

    public TypeFragmentEvent(String title) {
        this.title = title;
    }
}
