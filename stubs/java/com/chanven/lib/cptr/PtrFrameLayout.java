// Stand-in for com.chanven.lib.cptr.PtrFrameLayout (chanven CommonPullToRefresh, not served here): a layout
// holding a header above its one content view. Dragging down on content that is at its top pulls both down;
// released past the header's height it starts a refresh (PtrHandler.onRefreshBegin) and keeps the header
// shown until refreshComplete(); autoRefresh() starts one from code.
package com.chanven.lib.cptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Only pull to refresh is here: the load-more footer that CommonPullToRefresh adds to this class
 * (setLoadMoreEnable, loadMoreComplete) is absent, and there is no argument-less autoRefresh().
 */
public class PtrFrameLayout extends ViewGroup {

    /** Header states passed to onHeaderStateChanged. */
    protected static final int HEADER_PULL = 0;
    protected static final int HEADER_RELEASE = 1;
    protected static final int HEADER_REFRESHING = 2;
    protected static final int HEADER_COMPLETE = 3;

    private static final int STATUS_INIT = 1;
    private static final int STATUS_PREPARE = 2;
    private static final int STATUS_LOADING = 3;
    private static final int STATUS_COMPLETE = 4;

    /**
     * Resistance and both scroll durations are fixed in this stub, whereas the library lets them
     * be changed through setters such as setResistance and setDurationToClose and through layout
     * attributes.
     */
    private static final float RESISTANCE = 1.7f;
    private static final int DURATION_TO_HEADER = 200;
    private static final int DURATION_TO_CLOSE = 300;

    private View mHeaderView;
    private View mContent;
    private PtrHandler mPtrHandler;
    private int mStatus = STATUS_INIT;
    private float mOffset;
    private int mHeaderState = -1;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /** Starts a refresh from code: shows the header (at once, or scrolling to it) and calls onRefreshBegin. */
    public void autoRefresh(boolean atOnce) {
        if (mStatus != STATUS_INIT) {
            return;
        }
        mStatus = STATUS_LOADING;
        setHeaderState(HEADER_REFRESHING);
        if (atOnce) {
            cancelAnimation();
            setOffset(getHeaderHeight());
        } else {
            animateTo(getHeaderHeight(), DURATION_TO_HEADER, null);
        }
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    /** Ends the refresh: the header scrolls back out of sight. */
    public void refreshComplete() {
        if (mStatus != STATUS_LOADING) {
            return;
        }
        mStatus = STATUS_COMPLETE;
        setHeaderState(HEADER_COMPLETE);
        animateTo(0, DURATION_TO_CLOSE, new Runnable() {
            @Override
            public void run() {
                if (mStatus == STATUS_COMPLETE) {
                    mStatus = STATUS_INIT;
                    mHeaderState = -1;
                }
            }
        });
    }

    /** Puts the header view above the content (PtrClassicFrameLayout gives its own). */
    protected void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        addView(header, 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Called when the header should show another state (one of HEADER_*). */
    protected void onHeaderStateChanged(int state) {
    }

    /** The first child that isn't the header (the one view from the layout) is the content. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child != mHeaderView && mContent == null) {
            mContent = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child == mHeaderView) {
                int childWidth = getChildMeasureSpec(widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin;
            if (child == mHeaderView) {
                int bottom = top - lp.bottomMargin;
                child.layout(cl, bottom - child.getMeasuredHeight(), cl + child.getMeasuredWidth(), bottom);
            } else {
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
        }
        // A refresh started before the header was measured shows it now.
        if (mStatus == STATUS_LOADING && !mDragging && !isAnimating() && mOffset != getHeaderHeight()) {
            setOffset(getHeaderHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                tryStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null || mHeaderView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    tryStartDrag(ev);
                }
                if (mDragging) {
                    float y = ev.getY();
                    setOffset(Math.max(0f, mOffset + (y - mLastY) / RESISTANCE));
                    mLastY = y;
                    if (mStatus == STATUS_PREPARE) {
                        setHeaderState(mOffset >= getHeaderHeight() ? HEADER_RELEASE : HEADER_PULL);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return mDragging;
        }
    }

    private void tryStartDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        float dx = ev.getX() - mDownX;
        if (mDragging || mStatus == STATUS_LOADING || mStatus == STATUS_COMPLETE || mPtrHandler == null) {
            return;
        }
        if (dy > mTouchSlop && dy > Math.abs(dx)
                && mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView)) {
            cancelAnimation();
            mDragging = true;
            mLastY = ev.getY();
            mStatus = STATUS_PREPARE;
            setHeaderState(HEADER_PULL);
        }
    }

    private void onRelease() {
        int headerHeight = getHeaderHeight();
        if (mStatus == STATUS_PREPARE && headerHeight > 0 && mOffset >= headerHeight) {
            mStatus = STATUS_LOADING;
            setHeaderState(HEADER_REFRESHING);
            animateTo(headerHeight, DURATION_TO_HEADER, null);
            mPtrHandler.onRefreshBegin(this);
        } else {
            mStatus = STATUS_INIT;
            animateTo(0, DURATION_TO_CLOSE, new Runnable() {
                @Override
                public void run() {
                    mHeaderState = -1;
                }
            });
        }
    }

    private int getHeaderHeight() {
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    private void setHeaderState(int state) {
        if (mHeaderState != state) {
            mHeaderState = state;
            onHeaderStateChanged(state);
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        if (mHeaderView != null) {
            mHeaderView.setTranslationY(offset);
        }
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
    }

    private boolean isAnimating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            ValueAnimator animator = mAnimator;
            mAnimator = null;
            animator.cancel();
        }
    }

    private void animateTo(float target, int duration, final Runnable end) {
        cancelAnimation();
        if (mOffset == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(mOffset, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!mCancelled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimation();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
