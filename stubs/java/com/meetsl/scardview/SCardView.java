// Stand-in for com.meetsl.scardview.SCardView (meetsl SCardView, not served here): a card, i.e. a FrameLayout
// on a white background with rounded corners and a little elevation, its children clipped to the corners.
// It reads no layout attributes.
package com.meetsl.scardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SCardView extends FrameLayout {

    public SCardView(Context context) {
        this(context, null);
    }

    public SCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        setBackground(background);
        setElevation(2 * density);
        setClipToOutline(true);
    }
}
