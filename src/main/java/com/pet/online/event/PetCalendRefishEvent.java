/*
 * Carries a single boolean flag, isRefish, which is set at construction and can be replaced
 * through its setter.
 */
package com.pet.online.event;

public class PetCalendRefishEvent {

    private boolean isRefish;

    public PetCalendRefishEvent(boolean isRefish) {
        this.isRefish = isRefish;
    }

    public boolean isRefish() {
        return isRefish;
    }

    public void setRefish(boolean refish) {
        isRefish = refish;
    }
}
