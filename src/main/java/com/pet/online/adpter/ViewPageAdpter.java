/*
 * Pages a list of fragments in a ViewPager through FragmentPagerAdapter, pairing each page with
 * the label at the same index for its tab title.
 */
package com.pet.online.adpter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pet.online.bean.collabel.GetColLabelBean;

import java.util.List;

public class ViewPageAdpter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<GetColLabelBean.GetCollabel> labels;

    public ViewPageAdpter(FragmentManager fm, List<Fragment> fragments, List<GetColLabelBean.GetCollabel> titles) {
        super(fm);
        this.fragments = fragments;
        this.labels = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment already stored at this index is returned as is.
        if (fragments.size() > position) {
            Fragment f = fragments.get(position);
            if (f != null) {
                return f;
            }
        }
        while (position >= fragments.size()) {
            fragments.add(null);
        }
        Fragment f = fragments.get(position);
        fragments.set(position, f);
        return f;
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list alone, and a null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Labels are read by page index, so the label list needs at least as many entries as the
        // fragment list or get throws IndexOutOfBoundsException.
        return labels.get(position).getColName();
    }
}
