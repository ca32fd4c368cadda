package com.pet.online.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A one-row GridView laid out sideways: callers give it one column per item and a width of all
 * columns, inside a horizontal scroll view.
 */
public class HorizontalGridView extends GridView {

    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
