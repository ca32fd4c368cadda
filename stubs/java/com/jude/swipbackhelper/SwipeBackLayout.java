// Stand-in for com.jude.swipbackhelper.SwipeBackLayout (Jude95 SwipeBackHelper, not served here): the layout
// around an activity's content that catches a swipe from the left edge, moves the content with it, and
// finishes the activity or springs back on release.
package com.jude.swipbackhelper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

class SwipeBackLayout extends FrameLayout {

    private final SwipeBackPage mPage;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mFromEdge;
    private boolean mDragging;

    SwipeBackLayout(Context context, SwipeBackPage page) {
        super(context);
        mPage = page;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mPage.mEnable || getChildCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mFromEdge = mDownX <= getWidth() * mPage.mEdgePercent;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPage.mEnable || getChildCount() == 0) {
            return false;
        }
        float dx = Math.max(0f, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return mFromEdge;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(ev);
                if (mDragging) {
                    moveTo(dx);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release(dx > getWidth() / 3f && ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
            default:
                return mDragging;
        }
    }

    private void checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        if (!mDragging && mFromEdge && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
        }
    }

    private void moveTo(float x) {
        getChildAt(0).setTranslationX(x);
        if (mPage.mRelateEnable) {
            SwipeBackPage below = SwipeBackHelper.getPrePage(mPage);
            if (below != null && getWidth() > 0) {
                below.relate(x / getWidth());
            }
        }
    }

    private void release(final boolean finish) {
        ValueAnimator animator = ValueAnimator.ofFloat(getChildAt(0).getTranslationX(), finish ? getWidth() : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                SwipeBackPage below = SwipeBackHelper.getPrePage(mPage);
                if (below != null) {
                    below.relate(1f);
                }
                if (finish) {
                    mPage.mActivity.finish();
                    mPage.mActivity.overridePendingTransition(0, 0);
                }
            }
        });
        animator.start();
    }
}
