/*
 * Builds a home screen with tabs whose pages come from a column-label request, and shows a
 * tap-to-retry view when that request fails. onCreateView binds the views and gives the pager
 * adapter an empty fragment list. When the labels arrive, that same list is filled, so
 * setupViewPager must run before loadCollabels. Meanwhile a background thread fetches login
 * settings from the server, saves them, and then either verifies the stored token or opens the
 * login screen. A failed verification replaces the stored account with "null" fields. Tab
 * selections and scroll positions are posted on EventBus, and a connectivity receiver is
 * re-registered on every onStart.
 */
package com.pet.online.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.desmond.citypicker.bean.BaseCity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mob.mobalication.update_version.helper.SPHelper;
import com.pet.online.R;
import com.pet.online.activity.PetCityPickerActivity;
import com.pet.online.activity.WordsSearchWordsActivity;
import com.pet.online.adpter.ViewPageAdpter;
import com.pet.online.bean.collabel.GetColLabelBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.FragmentEvent;
import com.pet.online.event.PetHomePageRefite;
import com.pet.online.fragments.home_fragment.ChildFragment;
import com.pet.online.fragments.home_fragment.PetCityFragment;
import com.pet.online.fragments.home_fragment.PetFoodFragment;
import com.pet.online.fragments.home_fragment.PetHealthFragment;
import com.pet.online.fragments.home_fragment.PetReviewFragment;
import com.pet.online.fragments.home_fragment.PetVertuFragment;
import com.pet.online.fragments.home_fragment.RecommendFragmet;
import com.pet.online.loads.GetColLabelLoad;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.PetWebNolimitBean;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.login.load.AccountLoginVerifyLoad;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.LoginUtil;
import com.pet.online.util.NetworkReceiver;
import com.pet.online.util.SystemUtil;
import com.pet.online.view.MyNestedScrollView;
import com.pet.online.view.PetViewPager;
import com.pet.online.view.ViewPagerTab;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class SelFragment extends Fragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    PetViewPager viewPager;
    ViewPagerTab tabLayout;

    AppBarLayout appBarLayout;
    private TextView messageText;
    private CheckBox cityCheckBox;
    RelativeLayout searchFrame;
    LinearLayout headerLayout;
    MyNestedScrollView nestedScrollView;
    RelativeLayout searchLayout;
    LinearLayout collabelLayout;
    FrameLayout frameLayout;
    /**
     * Threshold for SelFragmentScrollListener: scroll positions at or below it count as "near the
     * top".
     */
    int scrollOffset;
    private boolean initialized;
    /**
     * Replaced in setupViewPager with the list the adapter keeps, and filled later by
     * loadCollabels; reassigning it after setup would detach it from the adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Every label from both response lists, in response order, whatever its flag. The adapter
     * shares this list, and onTabSelected reads it by tab position.
     */
    private List<GetColLabelBean.GetCollabel> labels = new ArrayList<>();

    private NetworkReceiver networkReceiver;
    private WaitDialog waitDialog;
    private ViewPageAdpter pagerAdapter;
    private RelativeLayout tabBarLayout;

    private int selectedIndex = 0;
    private int previousIndex = 0;

    /**
     * Looks up and styles every view the fragment uses. It must run before setupViewPager, which
     * attaches click listeners to searchLayout and cityCheckBox.
     */
    private void init(View view) {
        messageText = (TextView) view.findViewById(R.id.text_massge);
        headerLayout = (LinearLayout) view.findViewById(R.id.llheader);
        searchFrame = (RelativeLayout) view.findViewById(R.id.fl_search);
        tabBarLayout = (RelativeLayout) view.findViewById(R.id.rl_tab_bar);
        nestedScrollView = (MyNestedScrollView) view.findViewById(R.id.myNestedScrollview);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar_layout);
        viewPager = (PetViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (ViewPagerTab) view.findViewById(R.id.tablayout);
        tabLayout.setDefaultTextSize(13.0F);
        tabLayout.setDefaultTextColor(getResources().getColor(R.color.e8e));
        tabLayout.setSelectedTextColor(getResources().getColor(R.color.gray));
        tabLayout.setSelectedTextSize(16.0F);
        searchLayout = (RelativeLayout) view.findViewById(R.id.rl_search);
        collabelLayout = (LinearLayout) view.findViewById(R.id.collabel);
        frameLayout = (FrameLayout) view.findViewById(R.id.framelayout);

        cityCheckBox = (CheckBox) view.findViewById(R.id.cb_dress);
        cityCheckBox.setText(getResources().getString(R.string.address));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cityCheckBox.getLayoutParams();
        // Width scales with the screen: with a width scale of 1.5 this gives 90 px, and any
        // fraction is truncated by the int cast.
        layoutParams.width = (int) (UIUtils.requireInstance().getWidthScale() * 60);
        cityCheckBox.setLayoutParams(layoutParams);
        adjustTextSizes();
    }

    @Override
    public void onClick(View view) {
        // The search bar opens the word search screen. The city box opens the city picker, whose
        // result returns to onActivityResult under request code 4112.
        switch (view.getId()) {
            case R.id.rl_search:
                Intent intent = new Intent(getActivity(), WordsSearchWordsActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.cb_dress: {
                Intent intent1 = new Intent(getActivity(), PetCityPickerActivity.class);
                // 4112: 城市选择的请求码
                startActivityForResult(intent1, 4112);

            }
            default:
                break;
        }
    }

    private void adjustTextSizes() {
        ViewCalculateUtil.setTextViewSize(messageText, 14);
        ViewCalculateUtil.setTextViewSize(cityCheckBox, 16);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sel, container, false);
        // Creates the UIUtils singleton before init, because init reads the width scale through
        // UIUtils.requireInstance().
        UIUtils.getInstance(getContext());
        init(view);
        initialized = true;
        // The adapter and its empty fragment list must exist before loadCollabels fills them.
        setupViewPager();

        if (initialized) {
            // checkWebLimit runs on its own thread, so its network call does not hold up view
            // creation; loadCollabels runs on the calling thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    checkWebLimit();
                }
            }).start();

            loadCollabels();
        }
        setupRefreshListener();

        return view;
    }

    /**
     * Fetches the login settings and saves them to shared preferences. When the returned
     * force-login value is 0, the stored token is verified; any other value opens LoginActivity.
     * Responses with a status other than "2000" are dropped without feedback, and errors are only
     * logged.
     */
    private void checkWebLimit() {
        AccountLoginVerifyLoad.getInstance()
                .fetchNolimit()
                .subscribe(new Action1<BaseBaenResult<PetWebNolimitBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetWebNolimitBean> petWebNolimitBean) {
                        if (petWebNolimitBean.getStatus().equals("2000")) {

                            SPHelper.saveWebLimit(getContext(), petWebNolimitBean.getData());
                            // Example: getIsForceLogin() == 0 leads to verifyAccount(), while 1
                            // starts the login screen directly.
                            if (petWebNolimitBean.getData().getIsForceLogin() == 0) {
                                verifyAccount();
                            } else {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("SelFragment", "登录--系统参数设置 " + throwable.getMessage());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the city picker request is handled; a cancelled pick leaves
        // the checkbox text unchanged.
        if (requestCode == 4112) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns the chosen city as a BaseCity parcelable under
                // "SELECTED_RESULT", and its name replaces the checkbox text.
                BaseCity baseCity = data.getParcelableExtra("SELECTED_RESULT");
                LogUtil.log("wh", "选中的城市 " + baseCity.getCityName() + baseCity.getCodeByAMap());
                cityCheckBox.setText(baseCity.getCityName());
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Posts the label at the selected tab's position as a sticky event, so a subscriber that
        // registers later still receives the last selection.
        EventBus.getDefault().postSticky(new FragmentEvent(labels.get(tab.getPosition())));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Shows a wait dialog, which both callbacks dismiss. It then turns the response into tab
     * titles and pages. Success shows the tab area and hides the retry frame; an error does the
     * reverse.
     */
    private void loadCollabels() {
        waitDialog = new WaitDialog(getContext());
        waitDialog.show();
        GetColLabelLoad.getInstance()
                .getColLabels()
                .subscribe(new Action1<GetColLabelBean>() {
                    @Override
                    public void call(GetColLabelBean carEntry) {
                        waitDialog.dismiss();
                        collabelLayout.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.GONE);
                        // This local list shadows the field of the same name; its contents are
                        // copied into the adapter's list at the end.
                        ArrayList<Fragment> fragments = new ArrayList<>();
                        List<GetColLabelBean.GetCollabel> getCollabels = carEntry.getInitMap();
                        labels.addAll(getCollabels);
                        List<GetColLabelBean.GetCollabel> getCollabels2 = carEntry.getMaps();
                        labels.addAll(getCollabels2);

                        List<String> titles = new ArrayList<>();

                        // Only labels flagged "1" become tabs, and each id picks a page type.
                        // Example: flags "1","0","1" with ids "7","2","8" give two tabs, a
                        // PetCityFragment and a PetReviewFragment. The label "养护" is matched by
                        // name only after none of the ids match.
                        for (int i = 0; i < getCollabels.size(); i++) {
                            if (getCollabels.get(i).getColFlag().equals("1")) {
                                titles.add(getCollabels.get(i).getColName());
                                if (getCollabels.get(i).getId().equals("7")) {
                                    fragments.add(PetCityFragment.newInstance(carEntry.getInitMap().get(i)));
                                } else if (getCollabels.get(i).getId().equals("1")) {
                                    fragments.add(PetFoodFragment.newInstance(carEntry.getInitMap().get(i)));
                                } else if (getCollabels.get(i).getId().equals("5")) {
                                    fragments.add(new PetVertuFragment());
                                } else if (getCollabels.get(i).getId().equals("3")) {
                                    fragments.add(RecommendFragmet.newInstance("新闻"));
                                } else if (getCollabels.get(i).getId().equals("8")) {
                                    fragments.add(PetReviewFragment.newInstance());
                                } else if (getCollabels.get(i).getColName().equals("养护")) {
                                    fragments.add(PetHealthFragment.newInstance());
                                } else {
                                    fragments.add(ChildFragment.newInstance(carEntry.getInitMap().get(i)));
                                }
                            }
                        }
                        // Every flagged label from the second list becomes a ChildFragment, placed
                        // after all pages from the first list.
                        for (int i = 0; i < getCollabels2.size(); i++) {
                            if (getCollabels2.get(i).getColFlag().equals("1")) {
                                titles.add(getCollabels2.get(i).getColName());
                                fragments.add(ChildFragment.newInstance(carEntry.getMaps().get(i)));
                            }
                        }

                        // Adds the pages to the list the adapter holds; notifyDataSetChanged then
                        // makes the pager pick them up.
                        SelFragment.this.fragments.addAll(fragments);
                        // Titles and pages are added in the same order, so tab i shows page i. Tab
                        // 0 starts selected.
                        tabLayout.setupWithViewPager(titles, viewPager, 0);
                        pagerAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        waitDialog.dismiss();
                        LogUtil.log("wh", "getInfoBeanBaseObservable throwable.getMessage " + throwable.getMessage());
                        // The tab area is only made invisible, so it keeps its layout space while
                        // the retry frame shows.
                        collabelLayout.setVisibility(View.INVISIBLE);
                        frameLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Sends the token of the locally stored account to the server. Status "1001" prompts a new
     * login and clears the stored user. Status "2000" republishes the returned account. Any other
     * status shows the server message. A request error also clears the stored user.
     */
    private void verifyAccount() {
        final PetHistoryDao petHistoryDao = new PetHistoryDao(getContext());
        String token = petHistoryDao.queryAccount().getToken();
        AccountLoginVerifyLoad.getInstance()
                .queryAccount(token)
                .subscribe(new Action1<BaseBaenResult<UserAccount>>() {
                    @Override
                    public void call(BaseBaenResult<UserAccount> userAccountBaseResult) {
                        if (userAccountBaseResult.getStatus().equals("1001")) {
                            CustomToastUtil.showToastText(getContext(), "请重新登录");
                            clearLoginUser();
                        } else if (userAccountBaseResult.getStatus().equals("2000")) {
                            // 拿到之前保存的手机号
                            userAccountBaseResult.getData().setPhone(petHistoryDao.queryAccount().getPhone());
                            // The stored phone number overwrites the one on the returned account
                            // before LoginUtil posts it.
                            LoginUtil.getInstance().postUserAccount(getContext(), userAccountBaseResult.getData());
                        } else {
                            CustomToastUtil.showToastText(getContext(), userAccountBaseResult.getMsg());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        clearLoginUser();
                        LogUtil.log("wh", "=" + throwable.getMessage());
                    }
                });
    }

    /**
     * Creates the adapter around a fresh fragment list and the shared labels list, then attaches
     * the click listeners that init's views need.
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
        pagerAdapter = new ViewPageAdpter(getFragmentManager(), fragments, labels);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to 20 pages on each side of the current page alive instead of recreating them
        // while swiping.
        viewPager.setOffscreenPageLimit(20);
        searchLayout.setOnClickListener(this);
        cityCheckBox.setOnClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        registerNetworkReceiver();
    }

    /**
     * Called from every onStart. The previous receiver is unregistered first so the same fragment
     * never holds two live registrations; onDestroy unregisters the last one.
     */
    private void registerNetworkReceiver() {
        // 重新注册前注销上一次注册的广播接收器
        if (networkReceiver != null) {
            getActivity().unregisterReceiver(networkReceiver);
        }
        networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(networkReceiver, intentFilter);
    }

    /**
     * Writes an account whose fields are the string "null" and whose isLogin is "false".
     * StewardFragment treats a "null" token as logged out.
     */
    private void clearLoginUser() {
        UserAccount userAccount = new UserAccount();
        userAccount.setAccountId("null");
        userAccount.setPhone("null");
        userAccount.setGender("null");
        userAccount.setJob("null");
        userAccount.setExtra("null");
        userAccount.setBirthday("null");
        userAccount.setToken("null");
        userAccount.setFirstLogin("null");
        userAccount.setHeadImg("null");
        userAccount.setNickName("null");
        userAccount.setIsLogin("false");
        userAccount.setId("null");
        LoginUtil.getInstance()
                .postUserAccount(getContext(), userAccount);
    }

    /**
     * Makes the retry frame retry both startup requests. Taps with no network do nothing.
     * Otherwise the labels reload, and a background thread posts a sticky PetHomePageRefite event
     * and then reruns checkWebLimit.
     */
    private void setupRefreshListener() {
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isConnected = SystemUtil.isNetworkAvailable(getContext());
                if (!isConnected) {
                    return;
                }
                loadCollabels();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().postSticky(new PetHomePageRefite());
                        checkWebLimit();
                    }
                }).start();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus only if registered, because unregistering an unregistered
        // subscriber is not required here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the connectivity receiver registered in registerNetworkReceiver.
        getActivity().unregisterReceiver(networkReceiver);
    }

    // 滚动距离不超过 scrollOffset 时发送 true，否则发送 false
    static class SelFragmentScrollListener implements MyNestedScrollView.ScrollInterface {
        SelFragment fragment;

        @Override
        public void onScrolled(int x, int y, int px, int py) {
            // Negative overscroll counts as position 0. With scrollOffset 100, y = -5 becomes 0
            // and posts true, while y = 150 posts false.
            if (y < 0) {
                y = 0;
            }
            if (y <= fragment.scrollOffset) {
                EventBus.getDefault().post(true);
            } else {
                EventBus.getDefault().post(false);
            }

        }
    }
}
