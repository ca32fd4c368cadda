package com.pet.online.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView of the home and form screens; ScrollInterface receives its scroll changes.
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ScrollInterface {
        void onScrolled(int x, int y, int px, int py);
    }
}
