/*
 * Carries one boolean flag, isUpdater, which is set in the constructor and can be read or replaced
 * afterwards.
 */
package com.pet.online.event;

public class PetUpdateUserInfoEvent {
    private boolean isUpdater;
    public PetUpdateUserInfoEvent(boolean isUpdater) {
        this.isUpdater = isUpdater;
    }

    public boolean isUpdater() {
        return isUpdater;
    }

    public void setUpdater(boolean updater) {
        isUpdater = updater;
    }
}
