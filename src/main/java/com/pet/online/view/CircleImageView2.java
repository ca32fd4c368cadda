package com.pet.online.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar of the steward banner cards; drawn like CircleImageView.
 */
public class CircleImageView2 extends CircleImageView {

    public CircleImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
