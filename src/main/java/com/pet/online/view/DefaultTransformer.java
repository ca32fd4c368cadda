package com.pet.online.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns the side-by-side pages of a ViewPager into pages stacked top to bottom: each page is
 * moved back over the pager horizontally and down by its offset in page heights.
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * position);
    }
}
