/*
 * Drives a ViewPager banner with a row of page indicator images. IndicatorPageListener reacts to
 * page changes: selecting a page calls updateIndicators on its banner, which marks the indicator
 * at that position as selected and all the others as unselected. HomeGridPageAdapter supplies the
 * pages from an array of views, so its page count is the array length.
 */
package com.pet.online.steward.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pet.online.R;
import com.pet.online.util.LogUtil;

public class PetBanner {

    private int pageCount;

    ViewPager viewPager;

    private ImageView[] pageIndicators;

    /**
     * Loops over the first pageCount entries of pageIndicators, so the array must hold at least
     * pageCount images. An index outside 0..pageCount-1 matches no entry and leaves every
     * indicator unselected; for example, with pageCount 3 and index 1 only the second image shows
     * the selected drawable.
     */
    final void updateIndicators(int index) {
        for (int i = 0; i < pageCount; i++) {
            if (i == index) {
                pageIndicators[i].setImageResource(R.drawable.login_login_backg);//选中
            } else {
                pageIndicators[i].setImageResource(R.drawable.banner_in_pup);
            }
        }
    }


    public class HomeGridPageAdapter extends PagerAdapter {
        /**
         * Starts empty, so getCount is 0 until this array holds views.
         */
        private View[] pageViews = new View[0];

        @Override
        public int getCount() {
            return pageViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                // addView throws if the view already has a parent; the exception is logged and the
                // same view is still returned, so isViewFromObject keeps matching it.
                container.addView(pageViews[position]);
            } catch (Exception e) {
                LogUtil.log("PetBanner",e.getMessage());
            }
            return pageViews[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews[position]);
        }
    }

    static class IndicatorPageListener implements ViewPager.OnPageChangeListener {
        PetBanner banner;

        @Override
        public void onPageScrollStateChanged(int state) {}

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Redraws the pager on every scroll step when the banner has a pager.
            if (this.banner.viewPager != null)
                this.banner.viewPager.invalidate(); 
        }

        @Override
        public void onPageSelected(int position) {
            this.banner.updateIndicators(position);
        }
    }
}
