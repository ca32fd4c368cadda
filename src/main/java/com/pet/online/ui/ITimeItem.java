/*
 * Supplies one timeline entry's node drawable resource, colour and title to the decorations.
 */
package com.pet.online.ui;

public interface ITimeItem {
    int getColorResId();

    int getColor();

    String getTitle();
}
