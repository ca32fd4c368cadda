/*
 * Scales its children's fixed sizes and margins once, on the first measure, by the width and
 * height factors from UIUtils, and then measures as a normal CollapsingToolbarLayout.
 */
package com.pet.online.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class UICollapsingToolbarLayout extends CollapsingToolbarLayout {
    private boolean needsScale = true;

    public UICollapsingToolbarLayout(Context context) {
        super(context);
    }

    public UICollapsingToolbarLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public UICollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (needsScale) {
            // The flag is cleared before the loop, so a pass that throws part-way is not retried,
            // and the values it already changed are not scaled twice.
            needsScale = false;
            float widthScale = UIUtils.getInstance(getContext()).getWidthScale();
            float heightScale = UIUtils.getInstance(getContext()).getHeightScale();

            int counts = this.getChildCount();
            for (int i = 0; i < counts; i++) {
                View child = this.getChildAt(i);
                // CollapsingToolbarLayout.LayoutParams extends FrameLayout.LayoutParams, so the
                // cast gives access to the same size and margin fields.
                FrameLayout.LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are left alone; each *= converts to
                // float, multiplies and truncates, e.g. 100 at 0.75 gives 75 and 33 at 0.5 gives
                // 16.
                if (layoutParams.width != -1 && layoutParams.width != -2) {
                    layoutParams.width *= widthScale;
                }
                if (layoutParams.height != -1 && layoutParams.height != -2) {
                    layoutParams.height *= heightScale;
                }
                // Vertical margins follow the height factor and horizontal margins the width
                // factor, the same split used for height and width.
                layoutParams.topMargin *= heightScale;
                layoutParams.bottomMargin *= heightScale;
                layoutParams.leftMargin *= widthScale;
                layoutParams.rightMargin *= widthScale;
            }

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
