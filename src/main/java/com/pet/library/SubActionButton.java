package com.pet.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One of the buttons of a FloatingActionMenu, showing the content view given to its Builder.
 * A Builder can be used again: each build() wraps the content view set last.
 */
public class SubActionButton extends FrameLayout {

    private SubActionButton(Activity activity) {
        super(activity);
    }

    public static class Builder {
        private final Activity activity;
        private View contentView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public SubActionButton build() {
            SubActionButton button = new SubActionButton(activity);
            if (contentView != null) {
                button.addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return button;
        }
    }
}
