package com.pet.online.fragments;

import com.pet.online.view.MyNestedScrollView;

import org.greenrobot.eventbus.EventBus;

// 滚动距离不超过 scrollOffset 时发送 true，否则发送 false
class SelFragmentScrollListener implements MyNestedScrollView.ScrollInterface {
    /**
     * Must be set before the first scroll callback; its scrollOffset is read on every call.
     */
    SelFragment fragment;

    @Override
    public void onScrolled(int x, int y, int px, int py) {
        // Overscroll can report a negative y. It is clamped to 0 so it counts as within the
        // offset.
        if (y < 0) {
            y = 0;
        }
        if (y <= fragment.scrollOffset) {
            EventBus.getDefault().post(true);
        } else {
            EventBus.getDefault().post(false);
        }

    }
}
