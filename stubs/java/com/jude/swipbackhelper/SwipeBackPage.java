// Stand-in for com.jude.swipbackhelper.SwipeBackPage (Jude95 SwipeBackHelper, not served here): one activity's
// swipe-back settings. When enabled, a drag that starts within the left edge (setSwipeEdgePercent of the
// width) moves the activity's content right, and letting go past a third of the width finishes the activity;
// with setSwipeRelateEnable the page below shifts along.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class SwipeBackPage {

    final Activity mActivity;
    boolean mEnable = true;
    boolean mRelateEnable;
    float mEdgePercent = 0.1f;
    private SwipeBackLayout mLayout;

    SwipeBackPage(Activity activity) {
        mActivity = activity;
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        mEnable = enable;
        return this;
    }

    /** The share of the screen's width, from the left edge, where a swipe may start. */
    public SwipeBackPage setSwipeEdgePercent(float swipeEdgePercent) {
        mEdgePercent = swipeEdgePercent;
        return this;
    }

    /** Whether the page below moves along while this one is swiped. */
    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        mRelateEnable = enable;
        return this;
    }

    /** Wraps the activity's window content in the layout that follows the swipe. */
    void onPostCreate() {
        if (mLayout != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        if (decor.getChildCount() == 0) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        mLayout = new SwipeBackLayout(mActivity, this);
        mLayout.addView(content);
        decor.addView(mLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Moves this page's content by a share of its width, as the page above is swiped (1 = rest). */
    void relate(float fraction) {
        if (mLayout != null && mLayout.getChildCount() > 0) {
            mLayout.getChildAt(0).setTranslationX(-mLayout.getWidth() / 3f * (1f - fraction));
        }
    }
}
