package com.pet.online.event;

/**
 * Collection state of a food detail, posted from the video list to the detail page ("1" = collected).
 */
public class CollectionFlagEvent2 {
    private String flag;

    public CollectionFlagEvent2(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }
}
