/*
 * Draws a vertical timeline beside RecyclerView items. Each item is inset to leave a column for
 * the line and its node, and optionally a title strip above it or a title column to its left. The
 * bit flags in flag, together with timeItems and the widths, heights and paints held by TimeLine,
 * choose the layout. onDraw paints titles, then lines, then nodes. Subclasses supply drawItem for
 * the title content and may override prepareItemPaint and drawIcon, which do nothing here.
 * timeItems is indexed by layout position, so it needs an entry for every laid-out position.
 */
package com.pet.online.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleTimeLineDecoration extends TimeLine {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The layout position indexes timeItems directly, so the list must line up with the
        // adapter's items.
        int childPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        ITimeItem timeItem = timeItems.get(childPosition);
        // 0x100: items with the same title as the previous one share its title
        if ((flag & 0x100) != 0) {
            // Bit 2 puts titles in a strip above the item, and only position 0 and the first item
            // of a run of equal titles get the titleHeight top inset. With timelineWidth 40,
            // lineWidth 4 and titleHeight 50, a group's first item gets (44, 50, 0, 0) and the
            // next same-title item gets (44, 0, 0, 0).
            if ((flag & 2) != 0) {
                if (childPosition != 0) {
                    if (timeItem.getTitle().equals(timeItems.get(childPosition - 1).getTitle())) {
                        outRect.set(timelineWidth + lineWidth, 0, 0, 0);
                    } else {
                        outRect.set(timelineWidth + lineWidth, titleHeight, 0, 0);
                    }
                } else {
                    outRect.set(timelineWidth + lineWidth, titleHeight, 0, 0);
                }
            } else {
                // Without bit 2 the titles sit in a left column, so every item is also shifted
                // right by titleWidth and gets no top inset.
                outRect.set(timelineWidth + lineWidth + titleWidth, 0, 0, 0);
            }
        } else {
            if ((flag & 2) != 0) {
                // Without grouping, every item gets its own title strip above it.
                outRect.set(timelineWidth + lineWidth, titleHeight, 0, 0);
            } else {
                outRect.set(timelineWidth + lineWidth + titleWidth, 0, 0, 0);
            }
        }
    }

    @Override
    protected void drawNodes(Canvas c, RecyclerView parent) {
        int masterX;
        int itemsCount = parent.getChildCount();
        for (int i = 0; i < itemsCount; i++) {
            View childView = parent.getChildAt(i);
            int childTop = childView.getTop();
            int childBottom = childView.getBottom();

            int cy = (childBottom + childTop) / 2;
            // radius0 is half the item's height; the node radius is the smaller of that and half
            // the timeline column, e.g. a column of 44 and a height of 100 give 22.
            int radius0 = (childBottom - childTop) / 2;

            int radius = Math.min((timelineWidth + lineWidth) / 2, radius0);
            // With bit 1 or 2 the column starts at the left edge; otherwise it sits after the
            // titleWidth column. Adding 1 before halving rounds an odd width up, e.g. 45 gives 23.
            if ((flag & 1) != 0 || (flag & 2) != 0) {
                masterX = (timelineWidth + lineWidth + 1) / 2;
            } else {
                masterX = (timelineWidth + lineWidth + 1) / 2 + titleWidth;
            }

            int childPosition = ((RecyclerView.LayoutParams) childView.getLayoutParams()).getViewLayoutPosition();

            // 0x1000: nodes are drawn from the item's drawable resource
            if ((flag & 0x1000) != 0) {
                ITimeItem timeItem = timeItems.get(childPosition);

                // A null entry in timeItems draws no node for that item.
                if (null != timeItem) {
                    drawIcon(c, masterX, cy, radius, ContextCompat.getDrawable(context, timeItem.getColorResId()), childPosition);
                }
            } else {
                // Without bit 0x1000 the node is left to prepareItemPaint, which draws nothing
                // here unless a subclass overrides it.
                prepareItemPaint(c, masterX, cy, radius, childPosition);
            }
        }
    }

    /**
     * Hook for colour-only nodes; it receives the node centre, the radius and the item's layout
     * position.
     */
    protected void prepareItemPaint(Canvas c, int cx, int cy, int radius, int position) {

    }

    /**
     * Hook for drawable nodes; the drawable is passed on as ContextCompat returned it, without
     * bounds set here.
     */
    protected void drawIcon(Canvas c, int cx, int cy, int radius, Drawable drawable, int position) {

    }

    @Override
    protected void drawTitles(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();

            int childPosition = ((RecyclerView.LayoutParams) childView.getLayoutParams()).getViewLayoutPosition();

            ITimeItem timeItem = timeItems.get(childPosition);

            // When grouping, only the first item of each run of equal titles draws a title, so a
            // run whose first item has scrolled off the top shows no title.
            if ((flag & 0x100) != 0) {
                if (i == 0 && childPosition != 0 && timeItem.getTitle().equals(timeItems.get(childPosition - 1).getTitle())) {
                    continue;
                }

                if (childPosition != 0 && timeItem.getTitle().equals(timeItems.get(childPosition - 1).getTitle())) {
                    continue;
                }

                if ((flag & 2) != 0) {
                    int left0 = parent.getPaddingLeft();
                    // The strip spans titleHeight directly above the item's top margin, from the
                    // parent's left padding to the item's right edge plus its right margin,
                    // matching the top inset from getItemOffsets.
                    int top0 = childView.getTop() - layoutParams.topMargin - titleHeight;
                    int right0 = childView.getRight() + layoutParams.rightMargin;
                    int bottom0 = childView.getTop() - layoutParams.topMargin;

                    // Bit 8 fills the title area with bgPaint before drawItem paints over it.
                    if ((flag & 8) != 0) {
                        c.drawRect(left0, top0, right0, bottom0, bgPaint);
                    }

                    drawItem(c, left0, top0, right0, bottom0, childPosition);
                } else if ((flag & 4) != 0) {
                    int left = parent.getPaddingLeft();
                    int top = childView.getTop();
                    // Bit 4 draws the title in the left column, from the left padding to where the
                    // timeline column begins, over the item's full height.
                    int right = childView.getLeft() - layoutParams.leftMargin - (timelineWidth + lineWidth);
                    int bottom = childView.getBottom();

                    if ((flag & 8) != 0) {
                        c.drawRect(left, top, right, bottom, bgPaint);
                    }

                    drawItem(c, left, top, right, bottom, childPosition);
                }
            } else if ((flag & 2) != 0) {
                // Ungrouped strips start after the item's left margin and end at the item's right
                // edge, unlike the grouped case.
                int left0 = parent.getPaddingLeft() + layoutParams.leftMargin;
                int top0 = childView.getTop() - layoutParams.topMargin - titleHeight;
                int right0 = childView.getRight();
                int bottom0 = childView.getTop() - layoutParams.topMargin;

                if ((flag & 8) != 0) {
                    c.drawRect(left0, top0, right0, bottom0, bgPaint);
                }

                drawItem(c, left0, top0, right0, bottom0, childPosition);
            } else if ((flag & 4) != 0) {
                int left = parent.getPaddingLeft();
                int top = childView.getTop();
                int right = childView.getLeft() - layoutParams.leftMargin - (timelineWidth + lineWidth);
                int bottom = childView.getBottom();

                if ((flag & 8) != 0) {
                    c.drawRect(left, top, right, bottom, bgPaint);
                }

                drawItem(c, left, top, right, bottom, childPosition);
            }
        }
    }

    /**
     * Paints one title into the given rectangle for the item at childPosition.
     */
    protected abstract void drawItem(Canvas c, int left, int top, int right, int bottom, int childPosition);

    @Override
    protected void drawLines(Canvas c, RecyclerView parent) {
        // The line's x range is the same for every mode: half the timeline column plus the title
        // column past the left padding, lineWidth wide.
        final int left = parent.getPaddingLeft() + timelineWidth / 2 + titleWidth;
        final int right = left + lineWidth;
        final int childCount = parent.getChildCount();
        // Bit 0x10 draws one segment per title group, from the centre of the group's first item to
        // the centre of its last.
        if ((flag & 0x10) != 0) {
            // Starts at the canvas top, so a group already open above the first visible child is
            // drawn from y 0.
            int line_s = 0;
            String titleTag;
            int line_e;
            for (int i = 0; i < childCount; i++) {
                View childView = parent.getChildAt(i);
                final int childPosition = ((RecyclerView.LayoutParams) childView.getLayoutParams()).getViewLayoutPosition();

                ITimeItem timeItem = timeItems.get(childPosition);
                titleTag = timeItem.getTitle();
                // Items that continue a group are skipped, except when they are the last item of
                // the data or the last visible child, where an open segment has to be closed.
                if ((childPosition != 0 && titleTag.equals(timeItems.get(childPosition - 1).getTitle())) &&
                        (childPosition != timeItems.size() - 1 && i != childCount - 1)
                ) {
                    continue;
                }

                if (0 == childPosition) {
                    line_s = (childView.getTop() + childView.getBottom()) / 2;
                } else if (childPosition == timeItems.size() - 1 && timeItem.getTitle().equals(timeItems.get(childPosition - 1).getTitle())) {
                    line_e = (childView.getTop() + childView.getBottom()) / 2;
                    c.drawRect(left, line_s, right, line_e, linePaint);
                } else if (!timeItem.getTitle().equals(timeItems.get(childPosition - 1).getTitle())) {
                    View prev = parent.getChildAt(i - 1);
                    if (null != prev) {
                        line_e = (prev.getTop() + prev.getBottom()) / 2;
                        // When the group had only one visible item, its start and end centres
                        // match, and no rect is drawn.
                        if (line_e != line_s) {
                            c.drawRect(left, line_s, right, line_e, linePaint);
                        }
                    }

                    line_s = (childView.getTop() + childView.getBottom()) / 2;
                } else if (childCount != 1) {
                    line_e = childView.getBottom();
                    c.drawRect(left, line_s, right, line_e, linePaint);
                }
            }
        } else if ((flag & 0x40) != 0) {
            View lastChild = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) lastChild.getLayoutParams();

            View firstChild = parent.getChildAt(0);
            RecyclerView.LayoutParams flp = (RecyclerView.LayoutParams) firstChild.getLayoutParams();
            int line_s = flp.getViewLayoutPosition() == 0 ? (firstChild.getTop() + firstChild.getBottom()) / 2 : firstChild.getTop();
            int line_e = lp.getViewLayoutPosition() == timeItems.size() - 1 ? (lastChild.getBottom() + lastChild.getTop()) / 2 : lastChild.getBottom();
            c.drawRect(left, line_s, right, line_e, linePaint);
        } else {
            // Otherwise one line runs from the top of the canvas to the bottom of the last visible
            // child.
            View lastChild = parent.getChildAt(childCount - 1);
            int line_e = lastChild.getBottom();
            c.drawRect(left, 0, right, line_e, linePaint);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // drawLines reads the first and last child, so nothing is drawn while no children are
        // attached.
        if (parent.getChildCount() == 0) {
            return;
        }

        // Each later pass paints over the earlier ones, so nodes lie on top of the line and the
        // line on top of the titles.
        drawTitles(c, parent);
        drawLines(c, parent);
        drawNodes(c, parent);
    }


}
