/*
 * Builds a view, adds it to the bottom-end corner of the activity's android.R.id.content at fixed
 * dp sizes, and returns it so a FloatingActionMenu can attach to it. Nothing is placed until
 * build() runs, and each build() call adds one more button.
 */
package com.pet.library;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A round button floating over the bottom-right corner of an activity's content, showing the
 * content view given to its Builder. A FloatingActionMenu opens from it.
 */
public class FloatingActionButton extends FrameLayout {

    /**
     * Private, so buttons come only from Builder.build, which also places them.
     */
    private FloatingActionButton(Activity activity) {
        super(activity);
    }

    public static class Builder {
        private static final int SIZE_DP = 56;
        private static final int MARGIN_DP = 16;

        private final Activity activity;
        private View contentView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * Makes the button and adds it to the activity's content.
         */
        public FloatingActionButton build() {
            FloatingActionButton button = new FloatingActionButton(activity);
            // A clickable view consumes the taps it gets, so they do not reach the views beneath
            // it.
            button.setClickable(true);
            if (contentView != null) {
                // A view can have only one parent, and addView throws if the content view is
                // already attached elsewhere.
                button.addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            int size = dp(SIZE_DP);
            int margin = dp(MARGIN_DP);
            // A 56dp square pinned to bottom|end of the content frame, 16dp in from every edge.
            LayoutParams params = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
            params.setMargins(margin, margin, margin, margin);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(button, params);
            return button;
        }

        /**
         * Converts dp to pixels and truncates the fraction, e.g. 16dp at density 2.625 is 42.0,
         * giving 42.
         */
        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    activity.getResources().getDisplayMetrics());
        }
    }
}
