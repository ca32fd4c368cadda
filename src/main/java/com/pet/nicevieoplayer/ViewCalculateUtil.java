package com.pet.nicevieoplayer;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Sizes from the 375 x 667 design scaled to the screen through UIUtils (which must be
 * initialised).
 */
public class ViewCalculateUtil {

    /**
     * Sets the text size, given in design units, in pixels scaled by the screen height.
     */
    public static void setTextSize(TextView textView, int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getInstance().scaleHeight(size));
    }
}
