package com.pet.online.event;

/**
 * Tells the "my applications" screen that its list changed (viewType 1 = items deleted).
 */
public class PetCityStaticEvent {
    private int viewType;

    public PetCityStaticEvent(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
