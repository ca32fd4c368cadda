/*
 * Fades ViewPager pages by their offset from the center: alpha is 1 at position 0 and falls
 * linearly to 0 at ±1; for example, -0.25 gives 0.75. Pages outside that range are fully
 * transparent.
 */
package com.pet.online.viewpager;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadeInOutPageTransformer implements ViewPager.PageTransformer {
    @SuppressLint("NewApi")
    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position < 0) {
            //视图由透明变成不透明
            page.setAlpha(1 + position);
        } else if (position < 1) {
            //由不透明变成透明
            page.setAlpha(1 - position);
        } else {
            page.setAlpha(0);
        }
    }
}
