/*
 * Scales the explicit size and margins of every child once, in the first onMeasure, using width
 * and height factors from the UIUtils singleton. That singleton is created from this view's
 * context if it does not exist yet. Horizontal values use the width factor and vertical values the
 * height factor, and FrameLayout then measures the adjusted params.
 */
package com.pet.online.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UIFrameLayout extends FrameLayout {
    /**
     * Cleared before scaling starts, so later measure passes skip the loop; children added after
     * the first pass keep their unscaled params.
     */
    private boolean needsScaling = true;

    public UIFrameLayout(@NonNull Context context) {
        super(context);
    }

    public UIFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UIFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public UIFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (needsScaling) {
            needsScaling = false;
            float wScale = UIUtils.getInstance(getContext()).getWidthScale();
            float hScale = UIUtils.getInstance(getContext()).getHeightScale();
            for (int i = 0; i < this.getChildCount(); i++) {
                View child = getChildAt(i);
                // The cast assumes each child carries FrameLayout params, which are edited in
                // place.
                FrameLayout.LayoutParams cl = (LayoutParams) child.getLayoutParams();

                if (cl.width != ViewGroup.LayoutParams.MATCH_PARENT && cl.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    cl.width = (int) (cl.width * wScale);
                }

                if (cl.height != ViewGroup.LayoutParams.MATCH_PARENT && cl.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    cl.height = (int) (cl.height * hScale);
                }

                // Margins are scaled even when the size is MATCH_PARENT or WRAP_CONTENT, and the
                // cast drops the fraction.
                cl.topMargin = (int) (cl.topMargin * hScale);
                cl.bottomMargin = (int) (cl.bottomMargin * hScale);

                cl.leftMargin = (int) (cl.leftMargin * wScale);
                cl.rightMargin = (int) (cl.rightMargin * wScale);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
