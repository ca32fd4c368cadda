/*
 * Builds popup windows from a layout resource and dims the activity behind them while they show.
 * The Builder collects settings, and create inflates the layout, applies size, animation, focus
 * and a transparent background, and copies the dim level onto the new popup. It then hands the
 * inflated view to the ViewInterface before returning. The popup keeps the context so it can reach
 * the activity window: showAtLocation sets the window alpha to the stored level after showing, and
 * dismiss sets it back to 1.
 */
package com.pet.online.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup made from a layout through its Builder. While it shows, the activity behind it can be
 * darkened (setBackGroundLevel); the ViewInterface gets the inflated layout to bind its views.
 */
public class PetPopupWindow extends PopupWindow {
    private final Context context;
    /**
     * The default of 1 leaves the activity undimmed when the builder never set a level.
     */
    private float backGroundLevel = 1.0f;

    private PetPopupWindow(Context context) {
        this.context = context;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Only this show method dims; other show calls such as showAsDropDown are not overridden
        // and leave the window alpha unchanged.
        setWindowAlpha(backGroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity whatever level was used.
        setWindowAlpha(1.0f);
    }

    private void setWindowAlpha(float alpha) {
        // Other contexts give no activity window to change, so both dimming and restoring are
        // skipped.
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the alpha of the whole activity window, so a level of 0.7 draws the activity at 70%
        // opacity.
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * With WRAP_CONTENT defaults the popup takes its content's size when setWidthAndHeight is
         * not called.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * 0 means no style was chosen, and create then keeps PopupWindow's default animation.
         */
        private int animationStyle;
        private float backGroundLevel = 1.0f;
        private boolean focusable;
        private ViewInterface viewInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Alpha of the activity window while the popup shows (1 = not darkened).
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            this.viewInterface = viewInterface;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PetPopupWindow create() {
            PetPopupWindow popupWindow = new PetPopupWindow(context);
            // With a null parent, the root view's layout_ size params are not applied; the popup's
            // size comes from width and height instead.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            popupWindow.backGroundLevel = backGroundLevel;
            if (animationStyle != 0) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            popupWindow.setFocusable(focusable);
            // One flag controls both focus and whether touches outside the popup reach it.
            popupWindow.setOutsideTouchable(focusable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (viewInterface != null) {
                // Runs after every setting is applied and receives the layout id, so one interface
                // can tell apart the layouts it binds.
                viewInterface.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
