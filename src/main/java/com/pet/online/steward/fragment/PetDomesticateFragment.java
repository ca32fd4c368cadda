/*
 * Training screen split into tabs by age group. loadData requests the age list for the given type
 * using the user's token. Each age becomes a PetDomesticateChildFragment keyed by its id, and the
 * ViewPager and tab layout are then built from the two lists. ageList and fragments are kept
 * parallel, so the same index gives a tab's title and its page.
 */
package com.pet.online.steward.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.pet.online.R;
import com.pet.online.base.LazyLoadFragment;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.bean.PetDomesticateAgeBen;
import com.pet.online.steward.load.PetDomesticateLoad;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 驯养
 */
public class PetDomesticateFragment extends LazyLoadFragment {


    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;
    @BindView(R.id.vp_domesticate)
    ViewPager vpDomesticate;
    private String type;
    private UserAccount userAccount;
    /**
     * Filled only by loadAges; it supplies the tab titles, index for index with fragments.
     */
    private List<PetDomesticateAgeBen> ageList = new ArrayList<>();


    /**
     * One child page per entry of ageList, in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public PetDomesticateFragment() {

    }

    private void setupViewPager() {
        // The child fragment manager ties the pages to this fragment's lifecycle; a new adapter is
        // made on every successful load.
        ViewPageAdapters viewPageAdapters = new ViewPageAdapters(getChildFragmentManager());

        vpDomesticate.setAdapter(viewPageAdapters);
        // Keeps up to ten pages on each side of the current one alive, so moving between nearby
        // tabs does not destroy the child fragments or the lists they have loaded.
        vpDomesticate.setOffscreenPageLimit(10);
        // Tabs are created from the adapter's page count and page titles.
        xTabLayout.setupWithViewPager(vpDomesticate);
        viewPageAdapters.notifyDataSetChanged();

    }


    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        if (getArguments() != null) {

            type = getArguments().getString("type");

        }

    }

    @Override
    protected void initView() {


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount account) {

        userAccount = account;

    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_pet_domesticate;
    }

    @Override
    protected void loadData() {
        // Needs userAccount, which is set by the sticky event delivered when initData registers.
        loadAges(type, userAccount.getToken());
    }

    public static PetDomesticateFragment newInstance(String type) {
        PetDomesticateFragment actionFragment = new PetDomesticateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        actionFragment.setArguments(bundle);
        return actionFragment;
    }

    class ViewPageAdapters extends FragmentPagerAdapter {
        public ViewPageAdapters(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int i) {

            // Returns the prebuilt instance rather than creating one; FragmentPagerAdapter only
            // asks for it when no fragment is attached yet for that position.
            return fragments.get(i);

        }

        @Override
        public long getItemId(int position) {
            // The default id is the position, and FragmentPagerAdapter uses it to find an already
            // attached page again.
            return super.getItemId(position);
        }

        @Override
        public int getCount() {

            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            // Reads ageList at the same index as fragments, which holds because loadAges rebuilds
            // both lists together.
            return ageList.get(position).getTypeName();
        }
    }

    private void loadAges(String type, String token) {
        PetDomesticateLoad.getInstance().getDomesticateAges(type, token).subscribe(new Action1<BaseBaenResult<List<PetDomesticateAgeBen>>>() {
            @Override
            public void call(BaseBaenResult<List<PetDomesticateAgeBen>> listBaseBaenResult) {


                LogUtil.log("PetDomesticateFragment", listBaseBaenResult.toString());

                // The data is taken whatever the status. Both lists are cleared and refilled, so a
                // repeat load replaces the tabs instead of appending; for example, three ages give
                // three child pages, each given its age's id as its type.
                ageList.clear();
                ageList.addAll(listBaseBaenResult.getData());

                fragments.clear();

                for (int i = 0; i < ageList.size(); i++) {
                    fragments.add(PetDomesticateChildFragment.newInstance(ageList.get(i).getId()));
                }
                setupViewPager();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                // On error nothing is built, so the pager gets no adapter and no tabs appear.
                LogUtil.log("PetDomesticateFragment", throwable.getMessage());
            }
        });
    }
}
