/*
 * Scales the children of a RelativeLayout once at first measure. Explicit widths and horizontal
 * margins use the UIUtils width factor, and explicit heights and vertical margins use the height
 * factor. RelativeLayout then measures with those values.
 */
package com.pet.online.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class UIRelativeLayout extends RelativeLayout {
    /**
     * Set false before the loop, so each child's params are multiplied only once no matter how
     * often the layout is measured again.
     */
    private boolean needsScaling = true;

    public UIRelativeLayout(Context context) {
        super(context);
    }

    public UIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (needsScaling) {
            needsScaling = false;
            float wScale = UIUtils.getInstance(getContext()).getWidthScale();
            float hScale = UIUtils.getInstance(getContext()).getHeightScale();
            for (int i = 0; i < this.getChildCount(); i++) {

                View child = getChildAt(i);

                // LayoutParams here resolves to RelativeLayout.LayoutParams; positioning rules are
                // left as they are and only sizes and margins change.
                LayoutParams cl = (LayoutParams) child.getLayoutParams();
                if (cl.width != ViewGroup.LayoutParams.MATCH_PARENT && cl.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    cl.width = (int) (cl.width * wScale);
                }

                if (cl.height != ViewGroup.LayoutParams.MATCH_PARENT && cl.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    cl.height = (int) (cl.height * hScale);
                }

                cl.leftMargin = (int) (cl.leftMargin * wScale);
                cl.rightMargin = (int) (cl.rightMargin * wScale);

                cl.topMargin = (int) (cl.topMargin * hScale);
                cl.bottomMargin = (int) (cl.bottomMargin * hScale);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
