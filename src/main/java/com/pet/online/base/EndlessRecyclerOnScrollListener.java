/*
 * Scroll listener that calls onLoadMore when a list stops scrolling with its last item fully
 * visible and the latest scroll step moved downward.
 */
package com.pet.online.base;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    boolean isScrollingDown = false;

    /**
     * 当状态为RecyclerView.SCROLL_STATE_IDLE：
     * 停止滚动
     * 当状态为RecyclerView.SCROLL_STATE_DRAGGING：
     * 手指拖动动
     * 当状态为RecyclerView.SCROLL_STATE_SETTLING：
     * 自行滚动
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The RecyclerView must use a VirtualLayoutManager; any other layout manager makes this
        // cast throw.
        VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();    //最后一个可见的item
            int totalItemCount = layoutManager.getItemCount();  //总共加载的item
            // 判断是否滚动到底部，并且是向下滚动
            if (lastVisibleItem == (totalItemCount - 1) && isScrollingDown) {
                //加载更多功能的代码
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest step counts. With 20 items, going idle on position 19 after dy = 12
        // loads more, but after dy = -5 it does not.
        isScrollingDown = dy > 0;
    }

    public abstract void onLoadMore();
}
