/*
 * Multiplies each child's explicit width, height and margins by the UIUtils screen scale factors
 * during the first measure pass, then lets ConstraintLayout measure as usual.
 */
package com.pet.online.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public class UIConstraintLayout extends ConstraintLayout {
    /**
     * Scaling runs while this is false and the flag becomes true afterwards, so the in-place edits
     * happen once; repeating them would multiply sizes again on every measure.
     */
    boolean needsScaling = false;

    public UIConstraintLayout(Context context) {
        super(context);
    }

    public UIConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!needsScaling) {
            float wScale = UIUtils.getInstance(getContext()).getWidthScale();
            float hScale = UIUtils.getInstance(getContext()).getHeightScale();
            for (int i = 0; i < this.getChildCount(); i++) {

                View child = getChildAt(i);

                ConstraintLayout.LayoutParams cl = (LayoutParams) child.getLayoutParams();
                // MATCH_PARENT and WRAP_CONTENT are flag values and stay as they are; a fixed 100
                // px height at a 2.88 factor becomes 288.
                if (cl.height != ViewGroup.LayoutParams.MATCH_PARENT && cl.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    cl.height = (int) (cl.height * hScale);
                }
                if (cl.width != ViewGroup.LayoutParams.MATCH_PARENT && cl.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    cl.width = (int) (cl.width * wScale);
                }

                // The int cast truncates, so a 10 px margin at a 2.88 factor becomes 28.
                cl.topMargin = (int) (cl.topMargin * hScale);
                cl.bottomMargin = (int) (cl.bottomMargin * hScale);
                cl.leftMargin = (int) (cl.leftMargin * wScale);
                cl.rightMargin = (int) (cl.rightMargin * wScale);
            }
            needsScaling = true;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
