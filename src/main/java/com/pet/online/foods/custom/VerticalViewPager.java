/*
 * Each page is laid out at top = position × height inside one tall virtual column, and the pager
 * shows a page by setting scrollY to currentItem × height. While the finger drags, touch events
 * move scrollY directly. On release, a target page is chosen and setCurrentItemInternal updates
 * currentItem, calls populate so the target and its neighbours exist, then settles through the
 * Scroller, whose frames computeScroll applies. Adapter changes reach dataSetChanged through a
 * registered observer. The listener hears scroll offsets, page selections and
 * idle/dragging/settling state changes.
 */
package com.pet.online.foods.custom;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of full-size pages stacked top to bottom, filled by a VerticalPagerAdapter. A drag
 * moves the pages; on release the pager settles on the nearest page, or on the next one when the
 * fling was fast enough. The current page and offscreenPageLimit pages on each side of it are
 * kept; the others are destroyed. When the adapter reports a change, pages whose
 * getItemPosition is POSITION_NONE are made again.
 */
public class VerticalViewPager extends ViewGroup {
    /**
     * getItemPosition results that dataSetChanged acts on: UNCHANGED leaves a page as it is, NONE
     * destroys it so that populate makes it again, and any other value becomes the page's new
     * position.
     */
    private static final int POSITION_UNCHANGED = -1;
    private static final int POSITION_NONE = -2;

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;
    private static final int SCROLL_STATE_SETTLING = 2;

    /**
     * Length of the settle animation in milliseconds, as passed to Scroller.startScroll.
     */
    private static final int SNAP_DURATION = 300;
    /**
     * Fling threshold in dp per second. The constructor scales it by density, so at density 3 a
     * release must be faster than 1200 px/s to count as a fling.
     */
    private static final int MIN_FLING_VELOCITY_DP = 400;

    /**
     * Pairs an adapter page object with the position it occupies; the page's view is found through
     * isViewFromObject.
     */
    private static class ItemInfo {
        Object object;
        int position;
    }

    private final List<ItemInfo> items = new ArrayList<>();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private VerticalPagerAdapter adapter;
    private DataSetObserver observer;
    private OnPageChangeListener onPageChangeListener;
    private VelocityTracker velocityTracker;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastMotionY;
    private float initialMotionX;
    private float initialMotionY;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = (int) (MIN_FLING_VELOCITY_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The old adapter's pages are destroyed inside a startUpdate/finishUpdate pair and its
     * observer is removed before the new adapter is taken; the pager then starts again at page 0.
     */
    public void setAdapter(VerticalPagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterObserver(observer);
            this.adapter.startUpdate(this);
            for (ItemInfo item : items) {
                this.adapter.destroyItem(this, item.position, item.object);
            }
            this.adapter.finishUpdate(this);
            items.clear();
            removeAllViews();
        }
        this.adapter = adapter;
        currentItem = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            // One observer is created on first use and reused for every later adapter, so the
            // unregister call above removes the same object that was registered.
            if (observer == null) {
                observer = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        dataSetChanged();
                    }

                    @Override
                    public void onInvalidated() {
                        dataSetChanged();
                    }
                };
            }
            adapter.registerObserver(observer);
            populate();
            requestLayout();
        }
    }

    /**
     * Number of pages kept on each side of the current page.
     */
    public void setOffscreenPageLimit(int limit) {
        // Values below 1 become 1, so at least one neighbour is kept on each side wherever one
        // exists; populate applies the new range at once.
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    private void dataSetChanged() {
        if (adapter == null) {
            return;
        }
        boolean changed = false;
        adapter.startUpdate(this);
        // Walks backwards, so removing index i does not shift entries that have not been visited
        // yet.
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo item = items.get(i);
            int newPosition = adapter.getItemPosition(item.object);
            if (newPosition == POSITION_UNCHANGED) {
                continue;
            }
            if (newPosition == POSITION_NONE) {
                items.remove(i);
                adapter.destroyItem(this, item.position, item.object);
            } else {
                item.position = newPosition;
            }
            changed = true;
        }
        adapter.finishUpdate(this);
        int count = adapter.getCount();
        // If the list shrank below the current page, jumps without animation to the last page: at
        // page 5 with 3 pages left, currentItem becomes 2 and scrollY becomes 2 × height; with no
        // pages left it becomes 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
            scroller.abortAnimation();
            scrollTo(0, currentItem * getHeight());
        }
        populate();
        requestLayout();
    }

    /**
     * Makes the pages in the kept range that do not exist yet and destroys those outside it.
     */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // Example: currentItem 4, limit 1 and count 5 give first 3 and last 4. With count 0, last
        // is -1, so every kept page is destroyed and none is made.
        int first = Math.max(0, currentItem - offscreenPageLimit);
        int last = Math.min(count - 1, currentItem + offscreenPageLimit);
        adapter.startUpdate(this);
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo item = items.get(i);
            if (item.position < first || item.position > last) {
                items.remove(i);
                adapter.destroyItem(this, item.position, item.object);
            }
        }
        for (int position = first; position <= last; position++) {
            if (infoForPosition(position) == null) {
                ItemInfo item = new ItemInfo();
                item.position = position;
                item.object = adapter.instantiateItem(this, position);
                items.add(item);
            }
        }
        // The adapter learns which object is the primary page before finishUpdate closes the
        // batch.
        ItemInfo current = infoForPosition(currentItem);
        if (current != null) {
            adapter.setPrimaryItem(this, currentItem, current.object);
        }
        adapter.finishUpdate(this);
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo item : items) {
            if (item.position == position) {
                return item;
            }
        }
        return null;
    }

    /**
     * Matches a child view to its page through the adapter; onLayout leaves a child with no match
     * unplaced.
     */
    private ItemInfo infoForChild(View child) {
        for (ItemInfo item : items) {
            if (adapter.isViewFromObject(child, item.object)) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Each child is measured to exactly the pager's inner size, so every page fills one screen
        // of the pager.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new height moves every page top, so the scroll is reset to keep the current page
        // aligned rather than showing parts of two pages.
        if (h != oldh) {
            scroller.abortAnimation();
            scrollTo(0, currentItem * h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo item = infoForChild(child);
            if (item != null) {
                // Pages stack downward by position: with a height of 1000 px, page 2's top is at
                // 2000 plus the top padding, whatever its order among the children.
                int top = item.position * height + getPaddingTop();
                child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(),
                        top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionX = ev.getX();
                initialMotionY = lastMotionY = ev.getY();
                // A touch during a settle stops the animation and takes over the gesture at once,
                // so the user can catch a page that is still moving.
                if (scrollState == SCROLL_STATE_SETTLING) {
                    scroller.abortAnimation();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(ev.getY() - initialMotionY);
                float dx = Math.abs(ev.getX() - initialMotionX);
                // Intercepts only a move past the touch slop that is more vertical than
                // horizontal, which leaves horizontal gestures to the children; the parent is then
                // told not to intercept, so it cannot take over the drag.
                if (dy > touchSlop && dy > dx) {
                    lastMotionY = ev.getY();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages there is nothing to scroll, so the event is declined.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                initialMotionX = ev.getX();
                initialMotionY = lastMotionY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Starts the drag here when the touch reached this view directly rather than
                // through interception.
                if (scrollState != SCROLL_STATE_DRAGGING
                        && Math.abs(ev.getY() - initialMotionY) > touchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                    lastMotionY = ev.getY();
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    // Moving the finger up gives a positive delta, which scrolls forward. The
                    // result is clamped to [0, (count − 1) × height]: with 3 pages of 1000 px,
                    // scrollY stays between 0 and 2000.
                    float deltaY = lastMotionY - ev.getY();
                    lastMotionY = ev.getY();
                    int maxScroll = (adapter.getCount() - 1) * getHeight();
                    int newScroll = (int) Math.max(0, Math.min(maxScroll, getScrollY() + deltaY));
                    scrollTo(0, newScroll);
                    dispatchScrolled();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    int height = getHeight();
                    // page is the page whose top is at or above the view's top; offset is how far
                    // past that top the view has scrolled, from 0 up to just under 1.
                    int page = height > 0 ? getScrollY() / height : currentItem;
                    float offset = height > 0 ? (getScrollY() - page * height) / (float) height : 0;
                    int target;
                    // A fast upward fling (negative velocity) targets page + 1, and a fast
                    // downward fling targets page; otherwise the nearer page wins. Example:
                    // scrollY 2300 with height 1000 gives page 2 and offset 0.3, so a slow release
                    // settles on 2 and a fast upward fling on 3, which setCurrentItemInternal
                    // clamps to the last page.
                    if (Math.abs(velocity) > minFlingVelocity) {
                        target = velocity < 0 ? page + 1 : page;
                    } else {
                        target = offset > 0.5f ? page + 1 : page;
                    }
                    setCurrentItemInternal(target, true);
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag returns to the page that was current before it began.
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    setCurrentItemInternal(currentItem, true);
                }
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void setCurrentItemInternal(int item, boolean smoothScroll) {
        int count = adapter.getCount();
        // Clamps to [0, count − 1]; with no pages the result is 0.
        item = Math.max(0, Math.min(count - 1, item));
        boolean changed = item != currentItem;
        currentItem = item;
        // populate runs before the scroll starts, so the target page and its neighbours exist when
        // they come into view.
        populate();
        int destY = item * getHeight();
        if (smoothScroll && getScrollY() != destY) {
            setScrollState(SCROLL_STATE_SETTLING);
            scroller.startScroll(0, getScrollY(), 0, destY - getScrollY(), SNAP_DURATION);
            postInvalidateOnAnimation();
        } else {
            scrollTo(0, destY);
            dispatchScrolled();
            setScrollState(SCROLL_STATE_IDLE);
        }
        // onPageSelected fires as soon as the target is chosen, before the settle animation ends,
        // and not at all when the page does not change.
        if (changed && onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(item);
        }
    }

    @Override
    public void computeScroll() {
        // Called while drawing: each frame applies the Scroller's position and requests another
        // frame until the Scroller finishes, after which a settle ends in the idle state.
        if (!scroller.isFinished() && scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            dispatchScrolled();
            postInvalidateOnAnimation();
        } else if (scrollState == SCROLL_STATE_SETTLING) {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    private void dispatchScrolled() {
        // Skips the report before layout, since a height of zero would make the division below
        // fail.
        if (onPageChangeListener == null || getHeight() == 0) {
            return;
        }
        int height = getHeight();
        // Example: scrollY 1250 with a height of 1000 reports position 1, offset 0.25 and 250
        // pixels.
        int position = getScrollY() / height;
        int offsetPixels = getScrollY() - position * height;
        onPageChangeListener.onPageScrolled(position, offsetPixels / (float) height, offsetPixels);
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
