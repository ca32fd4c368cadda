/*
 * Hosts a two-page pager, home and calendar, linked to a tab strip, plus a title button that opens
 * the diary editor. ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView. The fragment registers with EventBus in onCreate and unregisters in onDestroy, so
 * a sticky UserAccount event fills userAccount even if it was posted earlier. The title button
 * first checks the network, then that account, and sends the user to login or to the diary screen.
 */
package com.pet.online.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pet.online.R;
import com.pet.online.bean.collabel.GetColLabelBean;
import com.pet.online.centre.activity.DiarySendActivity;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.adapter.StewardViewPageAdapter;
import com.pet.online.steward.fragment.CalendarFragment;
import com.pet.online.steward.fragment.StewardHomeFragment;
import com.pet.online.ui.UIUtils;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.SystemUtil;
import com.pet.online.view.PetViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StewardFragment extends Fragment {

    @BindView(R.id.image_title_right)
    ImageView imageTitleRight;
    @BindView(R.id.tab_steward)
    TabLayout tabSteward;
    @BindView(R.id.viewPage_steward)
    PetViewPager viewPageSteward;
    @BindView(R.id.ll_steward)
    LinearLayout llSteward;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * views.
     */
    private Unbinder unbinder;
    private boolean initialized = false;
    private List<View> views = new ArrayList<>();

    private int headerAlpha = 0x60;
    private List<GetColLabelBean.GetCollabel> colLabels = new ArrayList<>();
    private UserAccount userAccount;


    /**
     * Changes the header background's alpha, on a 0 to 255 scale; the value 40 used at startup is
     * about 16% opacity.
     */
    private void setHeaderAlpha(int alpha) {

        Drawable background = llSteward.getBackground();
        background.setAlpha(alpha);
    }

    // 初始化设置tablayout
    private void setupTabs() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new StewardHomeFragment());
        fragments.add(new CalendarFragment());
        // Listeners in both directions keep the tab strip and the pager in step: a tapped tab
        // moves the pager, and a swipe moves the tab indicator.
        tabSteward.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPageSteward));
        viewPageSteward.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabSteward));

        GetColLabelBean.GetCollabel getCollabel = new GetColLabelBean.GetCollabel();
        getCollabel.setId("1");
        getCollabel.setColName("管家");
        colLabels.add(getCollabel);

        GetColLabelBean.GetCollabel getCollabel2 = new GetColLabelBean.GetCollabel();
        getCollabel2.setId("2");
        getCollabel2.setColName("日程");
        colLabels.add(getCollabel2);

        List<String> titles = new ArrayList<>();
        titles.add("管家");
        titles.add("日程");

        // Pages and titles are matched by index: "管家" shows StewardHomeFragment and "日程" shows
        // CalendarFragment.
        StewardViewPageAdapter pagerAdapter = new StewardViewPageAdapter(getFragmentManager(), fragments, titles);
        viewPageSteward.setAdapter(pagerAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Delivered on the main thread. Because it is sticky, the last UserAccount posted before
     * register() arrives at registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserInfoSticky(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, before the view exists, lets the sticky account arrive before the
        // title button can be tapped.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_steward, container, false);
        // Binding must come first, since setHeaderAlpha and setupTabs use the bound views.
        unbinder = ButterKnife.bind(this, view);

        UIUtils.getInstance(getActivity());
        initListeners();
        setHeaderAlpha(40);
        initialized = true;
        setupTabs();
        return view;
    }

    private void initListeners() {
    }

    @OnClick(R.id.image_title_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_right:

                // Without a network connection a toast is shown and neither the login screen nor
                // the diary screen opens.
                if (!SystemUtil.isNetworkAvailable(getContext())) {
                    CustomToastUtil.showToastText(getContext(), "当前网络不可用");
                    return;
                }

                // A missing account, an empty token, or the literal "null"
                // written on logout, sends the user to login instead of the diary screen.
                if (userAccount == null || TextUtils.isEmpty(userAccount.getToken()) ||
                        "null".equalsIgnoreCase(userAccount.getToken())) {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    // 20480: 登录的请求码
                    startActivityForResult(loginIntent, 20480);
                    return;
                }
                Intent intent = new Intent(getContext(), DiarySendActivity.class);
                // The "type" extra set to "diary" is passed to DiarySendActivity, and its result
                // returns under request code 12288.
                intent.putExtra("type", "diary");
                // 12288: 发布日记的请求码
                startActivityForResult(intent, 12288);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; any code touching them after this point would see null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
