package com.pet.online.event;

/**
 * Page the food video screen should switch to.
 */
public class PetFootViewPagerIndexEvtent {
    private int index;

    public PetFootViewPagerIndexEvtent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
