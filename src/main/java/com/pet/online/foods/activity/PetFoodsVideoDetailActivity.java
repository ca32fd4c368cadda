/*
 * Holds two video fragments in a ViewPager and lets other code switch pages by posting a
 * page-index event on EventBus. initView registers for events and then builds the pager. onDestroy
 * unregisters. Every page selection tells NiceVideoPlayerManager to release its player.
 */
package com.pet.online.foods.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pet.nicevieoplayer.NiceVideoPlayerManager;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.event.PetFootViewPagerIndexEvtent;
import com.pet.online.foods.custom.BasePagerAdapter;
import com.pet.online.foods.fragment.PetFoodsVideoDetialFragment;
import com.pet.online.foods.fragment.PetFoodsVideoFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PetFoodsVideoDetailActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Index 0 is PetFoodsVideoFragment and index 1 is PetFoodsVideoDetialFragment. Event indexes
     * refer to this order.
     */
    private List<Fragment> fragments;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_foods_video;
    }

    @Override
    protected void initData() {
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new PetFoodsVideoFragment());
        fragments.add(new PetFoodsVideoDetialFragment());
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive whichever page is shown.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Also runs when getPagerIndex moves to a different page. Moving to the page
                // already shown does not call this.
                NiceVideoPlayerManager.getInstance().releasePlayer();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Delivered on the main thread because it changes the ViewPager. ViewPager clamps an index
     * outside 0 to 1 to the nearest page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPagerIndex(PetFootViewPagerIndexEvtent evtent) {
        viewpager.setCurrentItem(evtent.getIndex());
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy. EventBus throws if the same object is registered
        // twice.
        EventBus.getDefault().register(this);
        initFragments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
