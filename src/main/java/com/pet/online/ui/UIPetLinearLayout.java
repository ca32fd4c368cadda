/*
 * Scales the children's fixed sizes and margins once at first measure, taking the vertical factor
 * from getContentHeightScale, which removes the status bar height before dividing. Horizontal
 * values use getWidthScale, and LinearLayout then measures the rewritten params.
 */
package com.pet.online.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class UIPetLinearLayout extends LinearLayout {
    /**
     * Cleared on the first pass, so the child params, which are changed in place, are scaled only
     * once.
     */
    private boolean needsScaling =true;
    public UIPetLinearLayout(Context context) {
        super(context);
    }

    public UIPetLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UIPetLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (needsScaling) {
            needsScaling = false;
            // With mHeight 1857 and statusBarHeight 63, this factor is (1857 - 63) / 667, about
            // 2.69, smaller than the plain height factor of about 2.78.
            float hScale = UIUtils.getInstance(getContext()).getContentHeightScale();
            float wScale = UIUtils.getInstance(getContext()).getWidthScale();
            for (int i = 0; i < this.getChildCount(); i++) {
                View child = getChildAt(i);
                LinearLayout.LayoutParams cl = (LayoutParams) child.getLayoutParams();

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
