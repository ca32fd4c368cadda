/*
 * Shows the pet owner's follow list and fan list as two tabs over a ViewPager, with each page a
 * PetAttentionFragment created with "1" or "2". initData reads the "type" intent extra, and
 * initTabs builds the pages, links the TabLayout and the pager, and opens on the tab that the
 * extra names. The inner adapter reads the activity's fragments and titles lists directly, so
 * those lists must be filled before the adapter is set.
 */
package com.pet.online.centre.activity;

import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.fragment.PetAttentionFragment;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 宠主----关注+粉丝
 */
public class PetAttentionAndFensiActivity extends BaseActivity {
    @BindView(R.id.tl_attention)
    TabLayout tlAttention;
    @BindView(R.id.rv_attention)
    RelativeLayout rvAttention;
    @BindView(R.id.vp_attention)
    ViewPager vpAttention;
    private List<Fragment> fragments;
    private List<String> titles;
    private int tabType;//tab的类型


    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_attention_and_fensi;
    }

    @Override
    protected void initData() {
        // Callers should pass 1 for the follow tab or 2 for the fan tab; initTabs turns the value
        // into a zero-based index.
        tabType = getIntent().getIntExtra("type", -1);
    }

    private void initTabs() {
        fragments = new ArrayList<>();
        fragments.add(PetAttentionFragment.newInstance("1"));
        fragments.add(PetAttentionFragment.newInstance("2"));

        titles = new ArrayList<>();
        titles.add("关注");
        titles.add("粉丝");
        LogUtil.log("PetAttentionAndFensiActivity",tabType+"");
        vpAttention.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlAttention));
        tlAttention.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpAttention));
        vpAttention.setAdapter(new PetAttentionViewPager(getSupportFragmentManager()));
        // setupWithViewPager rebuilds the tabs from getPageTitle, so titles must line up with
        // fragments.
        tlAttention.setupWithViewPager(vpAttention);

        // For example, type 2 gives index 1, which selects 粉丝 on both the pager and the tab strip.
        int currentIndex = tabType - 1;
        vpAttention.setCurrentItem(currentIndex);
        tlAttention.getTabAt(currentIndex).select();
    }

    @Override
    protected void initView() {
        initTabs();
    }

    class PetAttentionViewPager extends FragmentPagerAdapter {
        public PetAttentionViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @OnClick({R.id.iv_my_comment_return})
    public void onViewClicked() {

        finish();
    }
}
