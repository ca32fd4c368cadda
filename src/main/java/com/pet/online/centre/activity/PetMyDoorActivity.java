/*
 * Shows two tabs in a ViewPager linked to an XTabLayout, each tab a PetMyDoorFragment created with
 * the argument "1" or "2". initView hides the layout's bottom selection bar and cancel button
 * before building the tabs, and the back button finishes the activity.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.fragment.PetMyDoorFragment;
import com.pet.online.steward.adapter.StewardViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class PetMyDoorActivity extends BaseActivity {
    @BindView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @BindView(R.id.xTablayout)
    XTabLayout tablayout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private List<Fragment> fragments;

    private void initTabs() {
        // Titles and fragments are matched by index: the first title labels the fragment built
        // with "1", the second the one built with "2".
        List<String> mlist = new ArrayList<>();
        mlist.add("宠物托运");
        mlist.add("上门服务");
        //将fragment装进列表中
        fragments = new ArrayList<>();
        fragments.add(PetMyDoorFragment.newInstance("1"));
        fragments.add(PetMyDoorFragment.newInstance("2"));
        // With a limit of 2 and only two pages, both fragments stay alive while switching tabs
        // instead of being rebuilt.
        viewPager.setOffscreenPageLimit(2);
        StewardViewPageAdapter viewPageAdapter = new StewardViewPageAdapter(getSupportFragmentManager(), fragments, mlist);
        viewPager.setAdapter(viewPageAdapter);
        //将tabLayout与viewpager连起来
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_my_tiezi;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The bottom bar with select-all and delete, and the cancel button, are hidden; this
        // screen only shows the two tabs.
        rlBottom.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        initTabs();

    }

    @OnClick(R.id.iv_titlebar_left)
    public void onViewClicked() {
        finish();
    }
}
