/*
 * Search screen with two pages, both PetPersonFragment instances created with the labels "找人" and
 * "找群", shown in a ViewPager linked to a TabLayout. A pair of listeners keeps the tab and the
 * pager in step, one for each direction. A third tab listener posts each newly selected tab's text
 * as a sticky PetSearchPersonEvent on the default EventBus for subscribers elsewhere.
 */
package com.pet.online.fragments.massage.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.event.PetSearchPersonEvent;
import com.pet.online.fragments.massage.fragment.PetPersonFragment;
import com.pet.online.steward.adapter.StewardViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PetSelectFriendActivity extends BaseActivity {
    @BindView(R.id.home_search_image)
    ImageView homeSearchImage;
    @BindView(R.id.home_search)
    TextView homeSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_select_friend;
    }

    @Override
    protected void initView() {
        initPager();
    }

    private void initPager() {
        // Fragments and titles go to the adapter as two parallel lists, so they must keep the same
        // order and size: index 0 is 找人 and index 1 is 找群.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(PetPersonFragment.newInstance("找人"));
        fragments.add(PetPersonFragment.newInstance("找群"));
        //tablayout标题
        final List<String> title = new ArrayList<>();
        title.add("找人");
        title.add("找群");
        // Tapping a tab moves the pager; the next line makes swiping the pager move the tab
        // selection.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setAdapter(new StewardViewPageAdapter(getSupportFragmentManager(),
                fragments, title));
        initTabListener();
    }

    private void initTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String st = tab.getText().toString();
                // Posted as sticky, so a subscriber that registers after the tap still gets the
                // latest tab. EventBus keeps one sticky event per type, so each selection replaces
                // the last one. Reselecting the current tab posts nothing.
                EventBus.getDefault().postSticky(new PetSearchPersonEvent(st));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
