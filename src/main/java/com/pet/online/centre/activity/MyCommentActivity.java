/*
 * Shows the user's comments in two swipeable tabs, one for comments the user sent and one for
 * replies to the user. initView builds the pages and their labels in initTabs, passes both lists
 * to one ViewPageAdpter, and links the XTabLayout to the pager so that tab taps and swipes stay in
 * step. The return icon closes the screen, and onTabSelected posts the selected tab's label as a
 * sticky event.
 */
package com.pet.online.centre.activity;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;
import com.pet.online.adpter.ViewPageAdpter;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.collabel.GetColLabelBean;
import com.pet.online.centre.fragment.MyCommentReplyFragment;
import com.pet.online.centre.fragment.MyCommentSendFragment;
import com.pet.online.event.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCommentActivity extends BaseActivity implements TabLayout.BaseOnTabSelectedListener {
    @BindView(R.id.iv_my_comment_return)
    ImageView ivMyCommentReturn;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_my_comment)
    ViewPager viewPager;

    private List<Fragment> fragments;
    private ViewPageAdpter adapter;
    private List<GetColLabelBean.GetCollabel> collabels;

    /**
     * Builds two parallel lists. fragments and collabels must keep the same order and length,
     * because the adapter receives both and getPageTitle picks a label from collabels by the tab.
     */
    private void initTabs() {
        fragments = new ArrayList<>();
        fragments.add(new MyCommentSendFragment());//我发出的
        fragments.add(new MyCommentReplyFragment());//回复我的

        GetColLabelBean.GetCollabel getCollabel1 = new GetColLabelBean.GetCollabel();
        // Label ids 01 and 02 follow the same order as the pages in fragments.
        getCollabel1.setColName("我发出的");
        getCollabel1.setId("01");
        collabels = new ArrayList<>();
        collabels.add(getCollabel1);
        GetColLabelBean.GetCollabel getCollabel2 = new GetColLabelBean.GetCollabel();
        getCollabel2.setColName("回复我的");
        getCollabel2.setId("02");
        collabels.add(getCollabel2);
        viewPager.setOffscreenPageLimit(0);
        adapter = new ViewPageAdpter(getSupportFragmentManager(), fragments,collabels);
        viewPager.setAdapter(adapter);
        // This runs after setAdapter so the tab strip can read the adapter's pages; index 0 is the
        // sent tab and index 1 is the replies tab.
        xTablayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTabs();
    }

    @OnClick(R.id.iv_my_comment_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The event is posted sticky, so EventBus keeps the last label for subscribers that
        // register later. For example, position 1 sends the label with id 02.
        EventBus.getDefault().postSticky(new FragmentEvent(collabels.get(tab.getPosition())));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
