/*
 * Lets the user pick a pet type from two tabs, cats and dogs, each shown as a fragment in a
 * ViewPager. The starting tab comes from the intent's "tag" extra, read in initData and applied in
 * setupViews. Each tab selection posts a sticky TypeFragmentEvent carrying the tab's title. A
 * PetTypeEvent with isFirsh true closes the screen; the activity registers on the default EventBus
 * in initView and unregisters in onDestroy.
 */
package com.pet.online.centre.activity;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.fragment.MyPetCatFragment;
import com.pet.online.centre.fragment.MyPetDogFragment;
import com.pet.online.event.PetTypeEvent;
import com.pet.online.event.TypeFragmentEvent;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PetTypeActivity extends BaseActivity implements TabLayout.BaseOnTabSelectedListener {
    TabLayout tabLayout;
    ToolBar toolBar;
    private List<Fragment> fragments;
    private List<String> titles;
    ViewPager viewPager;
    /**
     * One-based tab number from the intent; setupViews subtracts one to get the page index.
     */
    private int tabIndex;

    private void setupViews() {
        toolBar.setTitle("宠物种类");

        toolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragments = new ArrayList<>();
        fragments.add(new MyPetCatFragment());
        fragments.add(new MyPetDogFragment());
        titles = new ArrayList<>();
        titles.add("喵星人");
        titles.add("汪星人");
        viewPager.setOffscreenPageLimit(2);
        // These two listeners keep pager and tabs in step both ways: swiping moves the tab
        // indicator, and tapping a tab moves the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.setAdapter(new PetViewPageAdapter(getSupportFragmentManager()));
        // Registered after the adapter is set, so later tab selections post the title event.
        tabLayout.addOnTabSelectedListener(this);
        // A tag of 1 opens the cat page (index 0) and 2 the dog page (index 1). Any other value
        // makes getTabAt on the next line return null.
        viewPager.setCurrentItem(tabIndex -1);
        tabLayout.getTabAt(tabIndex -1).select();

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_type;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);   // 注册事件
        toolBar = (ToolBar) findViewById(R.id.toolbar_petType);
        tabLayout = (TabLayout) findViewById(R.id.tl_my_comment);
        viewPager = (ViewPager) findViewById(R.id.vp_my_comment);

        setupViews();
    }

    /**
     * Delivered on the main thread, so finish() runs there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void set(PetTypeEvent event) {
        if (event.isFirsh()) {
            finish();
        }
    }

    // 取消事件注册
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration is checked first, so unregister is only called on an instance that is
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 1, which selects the first tab.
        tabIndex = getIntent().getIntExtra("tag", 1);
        LogUtil.log("PetTypeActivity", tabIndex + " ");

    }

    // 发送当前标签的标题
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Posted as sticky, so a subscriber that registers after this post still receives the
        // latest title.
        EventBus.getDefault().postSticky(new TypeFragmentEvent(titles.get(tab.getPosition())));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    class PetViewPageAdapter extends FragmentPagerAdapter {
        public PetViewPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in setupViews rather than new ones, so each position
            // always maps to the same fragment object.
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The base implementation uses the position itself as the item id.
            return super.getItemId(position);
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

}
