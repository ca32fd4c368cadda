package com.pet.nicevieoplayer;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The player module's screen scale: the ratio of the screen height to a 667-high design, set up
 * by init.
 */
public class UIUtils {
    private static final float DESIGN_HEIGHT = 667.0F;
    private static UIUtils instance;

    private final float height;

    private UIUtils(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The longer side is the height, whatever the orientation.
        height = Math.max(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Reads the screen size once; later calls keep it.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new UIUtils(context);
        }
    }

    static UIUtils getInstance() {
        if (instance == null) {
            throw new IllegalStateException("UIUtils.init has not been called");
        }
        return instance;
    }

    int scaleHeight(int value) {
        return Math.round(value * height / DESIGN_HEIGHT);
    }
}
