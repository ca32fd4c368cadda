/*
 * Scales the layout sizes and margins of the card's children once, on the first measure, by the
 * width and height factors from UIUtils, before CardView measures as usual.
 */
package com.pet.online.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class UICardView extends CardView {
    /**
     * Cleared after the first scaling so later measures don't multiply the values again; children
     * added after that pass keep their sizes unscaled.
     */
    boolean needsScale = true;

    public UICardView(@NonNull Context context) {
        super(context);
    }

    public UICardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UICardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (needsScale) {
            // The scales stay float; each *= below multiplies first and then drops the fraction.
            float heightPixels = UIUtils.getInstance(getContext()).getHeightScale();
            float widthPixels = UIUtils.getInstance(getContext()).getWidthScale();
            int counts = this.getChildCount();
            for (int i = 0; i < counts; i++) {
                View child = this.getChildAt(i);
                // CardView is a FrameLayout, so its children carry FrameLayout.LayoutParams.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT and must keep their meaning, so only
                // fixed sizes are scaled: a width of 100 at factor 1.5 becomes 150, and 75 at
                // factor 1.33 becomes 99.
                if (layoutParams.width != -1 && layoutParams.width != -2) {
                    layoutParams.width *= widthPixels;
                }
                if (layoutParams.height != -1 && layoutParams.height != -2) {
                    layoutParams.height *= heightPixels;
                }
                // Vertical margins use the height factor and horizontal margins the width factor,
                // so a 20 px top margin at a height factor of 0.5 becomes 10.
                layoutParams.topMargin *= heightPixels;
                layoutParams.bottomMargin *= heightPixels;
                layoutParams.leftMargin *= widthPixels;
                layoutParams.rightMargin *= widthPixels;
            }
            needsScale = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
