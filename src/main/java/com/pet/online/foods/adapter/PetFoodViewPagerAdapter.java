/*
 * Shows a fixed list of ready-made views as ViewPager pages. instantiateItem attaches the view at
 * a position to the container and returns that same view as the page key, and isViewFromObject
 * matches the two by identity. destroyItem detaches the view again, so pages are reused rather
 * than rebuilt.
 */
package com.pet.online.foods.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * @function viewpager适配器，按位置显示传入的视图
 */
public class PetFoodViewPagerAdapter extends PagerAdapter {
    /**
     * Kept as passed in, so the caller's list sets the page count and order, and a view can sit in
     * only one parent at a time.
     */
    private List<View> views;
    public PetFoodViewPagerAdapter(List<View> views) {
        this.views=views;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view=views.get(position);
        container.addView(view);
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works only because instantiateItem returns the view itself as the key object.
        return view==object;
    }
}
