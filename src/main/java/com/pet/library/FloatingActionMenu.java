/*
 * Places sub-views on a circular arc around a main view. The constructor routes the main view's
 * clicks to toggle(); open() computes each item's spot from the main view's on-screen centre and
 * adds the item to the activity content; close() detaches the items again. The open flag is set
 * before the listener is called, so the listener sees the new state. Lay the main view out before
 * the first tap, because open() reads its current screen position and size.
 */
package com.pet.library;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring of sub-buttons that opens around a main button when it is tapped and closes on the next
 * tap. The sub-buttons are spread evenly over a quarter circle from the left of the main button
 * to above it, in the order they were added, on the activity's content.
 */
public class FloatingActionMenu {
    /**
     * Distance from the main view's centre to each item's centre, converted to pixels once in the
     * constructor.
     */
    private static final int RADIUS_DP = 100;
    /**
     * In degrees, and screen y grows downward, so 180 points left and 270 points up.
     */
    private static final int START_ANGLE = 180;
    private static final int END_ANGLE = 270;

    private final Activity activity;
    private final View mainActionView;
    private final List<Item> items;
    private final int radius;
    private boolean open;
    private MenuStateChangeListener stateChangeListener;

    /**
     * A sub-view together with the pixel size it is given each time the menu opens.
     */
    private static class Item {
        final View view;
        final int width;
        final int height;

        Item(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Replaces any click listener already on the main view. The list is the Builder's own list and
     * is not copied, so views added to that Builder later also open.
     */
    private FloatingActionMenu(Activity activity, View mainActionView, List<Item> items) {
        this.activity = activity;
        this.mainActionView = mainActionView;
        this.items = items;
        this.radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_DP,
                activity.getResources().getDisplayMetrics());
        mainActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setStateChangeListener(MenuStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    private void toggle() {
        if (open) {
            close();
        } else {
            open();
        }
    }

    private void open() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int[] contentLocation = new int[2];
        int[] mainLocation = new int[2];
        content.getLocationOnScreen(contentLocation);
        mainActionView.getLocationOnScreen(mainLocation);
        // Centre of the main view in the content's coordinates: subtracting the content's screen
        // position cancels the status bar and any other offsets.
        float centerX = mainLocation[0] - contentLocation[0] + mainActionView.getWidth() / 2f;
        float centerY = mainLocation[1] - contentLocation[1] + mainActionView.getHeight() / 2f;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            Item item = items.get(i);
            // Angles are spread linearly from start to end, e.g. 3 items get 180, 225 and 270
            // degrees, while a single item sits at 180.
            double angle = Math.toRadians(count > 1
                    ? START_ANGLE + (END_ANGLE - START_ANGLE) * i / (double) (count - 1)
                    : START_ANGLE);
            // With 3 items and a 200px radius, the items land at (cx-200, cy), (cx-141, cy-141)
            // and (cx, cy-200).
            float x = centerX + (float) (radius * Math.cos(angle));
            float y = centerY + (float) (radius * Math.sin(angle));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(item.width, item.height);
            // The margins put the item's centre on the arc point; the params carry no gravity, so
            // the margins count from the content's top-left.
            params.leftMargin = Math.round(x - item.width / 2f);
            params.topMargin = Math.round(y - item.height / 2f);
            // Detach first, because addView throws for a view that still has a parent.
            if (item.view.getParent() != null) {
                ((ViewGroup) item.view.getParent()).removeView(item.view);
            }
            content.addView(item.view, params);
        }
        open = true;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuOpened(this);
        }
    }

    private void close() {
        // Only removes the views; their params are recomputed on the next open.
        for (Item item : items) {
            if (item.view.getParent() != null) {
                ((ViewGroup) item.view.getParent()).removeView(item.view);
            }
        }
        open = false;
        if (stateChangeListener != null) {
            stateChangeListener.onMenuClosed(this);
        }
    }

    public interface MenuStateChangeListener {
        void onMenuOpened(FloatingActionMenu menu);

        void onMenuClosed(FloatingActionMenu menu);
    }

    public static class Builder {
        private final Activity activity;
        private final List<Item> items = new ArrayList<>();
        private View mainActionView;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Adds a sub-button of the given size in pixels.
         */
        public Builder addSubActionView(View view, int width, int height) {
            items.add(new Item(view, width, height));
            return this;
        }

        /**
         * The button that opens and closes the menu.
         */
        public Builder attachTo(View mainActionView) {
            this.mainActionView = mainActionView;
            return this;
        }

        public FloatingActionMenu build() {
            return new FloatingActionMenu(activity, mainActionView, items);
        }
    }
}
