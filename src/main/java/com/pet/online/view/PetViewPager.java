package com.pet.online.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager for the home and steward pages.
 */
public class PetViewPager extends ViewPager {

    public PetViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
