package com.pet.online.interfaces;

/**
 * define AppBarLayout State
 */
public enum AppBarState {
    EXPANDED,
    COLLAPSED,
    /**
     * IDLE covers every offset strictly between fully expanded and fully collapsed.
     */
    IDLE
}
