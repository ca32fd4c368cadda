package com.pet.online.event;

/**
 * Collection state of a food detail ("1" = collected).
 */
public class CollectionFlagEvent {
    private String flag;

    public CollectionFlagEvent(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
