/*
 * Applies UIUtils scaling to single views from code: sizes go through scaleWidth and scaleHeight,
 * and text sizes go through scaleHeight in pixels. Each call needs UIUtils.getInstance to have run
 * first, or requireInstance throws.
 */
package com.pet.online.ui;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ViewCalculateUtil {
    public static void setViewSize(View view, int width, int height) {
        // The cast requires the view to already carry FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
        if(width != ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.width = UIUtils.requireInstance().scaleWidth(width);
        }else{
            layoutParams.width = width;
        }

        if(height != ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            layoutParams.height = UIUtils.requireInstance().scaleHeight(height);
        }else{
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    public static void setTextViewSize(TextView textView, int textSize){
        // Text uses the height ratio in pixel units, so 16 with mHeight 1857 becomes round(44.55)
        // = 45 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.requireInstance().scaleHeight(textSize));
    }

    public static void setCheckBoxTextSize(CheckBox cb, int textSize){
        cb.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.requireInstance().scaleHeight(textSize));
    }
}
