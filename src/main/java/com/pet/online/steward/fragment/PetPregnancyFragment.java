/*
 * Builds tabs of pregnancy knowledge columns. loadData fetches the column list for the "type"
 * argument with the user's token, then creates one PetPregnancyChildFragment per column from its
 * id and name. columnList and fragmentList are filled in the same order, so one tab position picks
 * both a child page and its title. initViewPager then attaches a new FragmentPagerAdapter over
 * these lists and links the XTabLayout to the ViewPager.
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
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.bean.PetPregnancyColumnBean;
import com.pet.online.steward.load.PetPregnancyLoad;
import com.pet.online.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 学习怀孕
 */
public class PetPregnancyFragment extends LazyLoadFragment {

    @BindView(R.id.xTablayout)
    XTabLayout xTabLayout;
    @BindView(R.id.vp_domesticate)
    ViewPager vpDomesticate;

    /**
     * From the "type" argument; sent as the type of the column request.
     */
    private String type;
    private UserAccount userAccount;
    private WaitDialog waitDialog;

    /**
     * Index-aligned with fragmentList; getPageTitle reads tab names from it.
     */
    private List<PetPregnancyColumnBean> columnList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_pet_pregnancy;
    }

    @Override
    protected void initData() {
        // Registering delivers the sticky UserAccount whose token loadData needs.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            Bundle args = getArguments();
            type = args.getString("type");
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        // The UserAccount from the sticky event must have arrived before this runs.
        loadColumns(type, userAccount.getToken());
    }

    public static PetPregnancyFragment newInstance(String type) {
        PetPregnancyFragment fragment = new PetPregnancyFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void dismissWaitDialog() {
        if (waitDialog != null)
            waitDialog.dismiss();
    }

    private void initViewPager() {
        ViewPageAdapters viewPageAdapters = new ViewPageAdapters(getChildFragmentManager());
        vpDomesticate.setAdapter(viewPageAdapters);
        // Keeps up to 3 pages on each side of the current one attached, so nearby columns keep
        // their loaded lists when the user swipes between them.
        vpDomesticate.setOffscreenPageLimit(3);
        // The tab titles come from the adapter's getPageTitle.
        xTabLayout.setupWithViewPager(vpDomesticate);
        viewPageAdapters.notifyDataSetChanged();
    }

    private void showWaitDialog() {
        if (waitDialog == null)
            waitDialog = new WaitDialog(getContext());
        waitDialog.show();
    }

    /**
     * An inner class, so count, items and titles are read straight from the fragment's lists each
     * time the pager asks.
     */
    class ViewPageAdapters extends FragmentPagerAdapter {

        public ViewPageAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Keeps the default id, the position, which FragmentPagerAdapter uses to tag each
            // child fragment.
            return super.getItemId(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on columnList staying index-aligned with fragmentList.
            return columnList.get(position).getKnowledgeName();
        }
    }

    private void loadColumns(String type, String token) {
        showWaitDialog();
        PetPregnancyLoad.getInstance()
                .getPregnancyColumns(token, type)
                .subscribe(new Action1<BaseBaenResult<List<PetPregnancyColumnBean>>>() {
                    @Override
                    public void call(BaseBaenResult<List<PetPregnancyColumnBean>> result) {
                        dismissWaitDialog();
                        // Both lists are cleared and rebuilt, so a repeated load replaces the tabs
                        // instead of adding to them.
                        columnList.clear();
                        columnList.addAll(result.getData());
                        fragmentList.clear();
                        for (int i = 0; i < columnList.size(); i++) {
                            fragmentList.add(
                                    PetPregnancyChildFragment.newInstance(columnList.get(i).getId(),
                                            columnList.get(i).getKnowledgeName()));
                        }
                        // Each successful load makes a new adapter.
                        initViewPager();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissWaitDialog();
                        // Errors are only logged; the tabs stay as they were.
                        LogUtil.log("PetPregnancyFragment", throwable.getMessage());
                    }
                });
    }

}
