/*
 * Keeps paddingView's bottom padding equal to the screen height that lies below the window's
 * visible frame. This pushes its content above the soft keyboard; for example, 1920 − 1200 gives
 * 720 px of padding. rootView and paddingView have no constructor and must be assigned before the
 * listener is registered.
 */
package com.pet.online.dialog;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {
    View rootView;
    View paddingView;

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        rootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = rootView.getContext().getResources().getDisplayMetrics().heightPixels;
        int keypadHeight = screenHeight - r.bottom;
        if (keypadHeight != 0) {
            // setPadding is called only when the value changes, so the padding change does not
            // keep triggering further layout passes.
            if (paddingView.getPaddingBottom() != keypadHeight) {
                paddingView.setPadding(0, 0, 0, keypadHeight);
            }
        } else {
            if (paddingView.getPaddingBottom() != 0) {
                paddingView.setPadding(0, 0, 0, 0);
            }
        }
    }
}
