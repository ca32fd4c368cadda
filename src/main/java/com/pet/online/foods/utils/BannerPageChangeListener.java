/*
 * Forwards scroll-state changes to the banner owner and redraws the pager while it moves. On each
 * selection except page 0, it stores the raw position and maps it to an ad index for the
 * indicators and the external listener.
 */
package com.pet.online.foods.utils;

import androidx.viewpager.widget.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    ViewPager pager;
    BannerViewPagerUtils owner;

    @Override
    public void onPageScrollStateChanged(int state) {
        owner.handleScrollState(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //ViewPager滑动
        if (pager != null) {
            pager.invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (position != 0) {
            if (!owner.ads.isEmpty()) {
                owner.setPosition(position);
                // The pager index keeps growing, so the modulo folds it onto the ad list; with 3
                // ads, page 7 gives indicator 1.
                final int pureI = position % owner.ads.size();
                owner.updateIndicators(pureI, pager);
                if (owner.pageListener != null) {
                    owner.pageListener.onPageSelected(pureI);
                }
            }

        }
    }
}
