/*
 * Fits a LinearLayout to the screen by rewriting its children's layout params once. Fixed widths
 * and left/right margins are multiplied by the UIUtils width factor, and fixed heights and
 * top/bottom margins by the height factor. The normal LinearLayout measure then runs on the new
 * values.
 */
package com.pet.online.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class UILinearLayout extends LinearLayout {
    /**
     * Starts true and is cleared at the start of the first scaling pass, so a second onMeasure
     * does not compound the factors.
     */
    private boolean needsScaling = true;

    public UILinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UILinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public UILinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public UILinearLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (needsScaling) {
            needsScaling = false;
            // With UIUtils holding mWidth 1080 and mHeight 1857, this is 1857 / 667, about 2.78,
            // and the width factor below is 1080 / 375 = 2.88.
            float hScale = UIUtils.getInstance(getContext()).getHeightScale();
            float wScale = UIUtils.getInstance(getContext()).getWidthScale();
            for (int i = 0; i < this.getChildCount(); i++) {
                View child = getChildAt(i);
                LinearLayout.LayoutParams cl = (LayoutParams) child.getLayoutParams();

                // Only real pixel sizes are multiplied; the MATCH_PARENT and WRAP_CONTENT
                // constants pass through, and weights are not touched.
                if (cl.width != ViewGroup.LayoutParams.MATCH_PARENT && cl.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    cl.width = (int) (cl.width * wScale);
                }

                if (cl.height != ViewGroup.LayoutParams.MATCH_PARENT && cl.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    cl.height = (int) (cl.height * hScale);
                }

                cl.topMargin = (int) (cl.topMargin * hScale);
                cl.bottomMargin = (int) (cl.bottomMargin * hScale);

                cl.leftMargin = (int) (cl.leftMargin * wScale);
                cl.rightMargin = (int) (cl.rightMargin * wScale);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
