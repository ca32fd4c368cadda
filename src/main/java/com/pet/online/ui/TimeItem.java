/*
 * Holds the colour resource id, colour and title of one timeline entry and returns them through
 * the ITimeItem getters.
 */
package com.pet.online.ui;

public class TimeItem implements ITimeItem {
    private int colorResId;
    private String title;
    private int color;

    @Override
    public int getColorResId() {
        return colorResId;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public String getTitle() {
        return title;
    }

}
