package com.pet.online.ui;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels with the density of the display.
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
