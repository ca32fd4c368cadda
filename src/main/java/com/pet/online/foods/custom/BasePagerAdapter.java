/*
 * Serves a caller-owned list of fragments to a ViewPager. The page count is the list size, and
 * page n is element n.
 */
package com.pet.online.foods.custom;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;
    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Keeps the base id, which is the position, so fragments are cached by index.
        return super.getItemId(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
