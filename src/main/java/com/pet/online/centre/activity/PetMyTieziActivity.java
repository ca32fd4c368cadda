/*
 * Shows the user's posts in three swipeable tabs and runs a manage/delete mode by posting
 * PetDeleteEvent codes on the default EventBus. Each tab is a PetMyTieziFragment built with its
 * own argument. The tvCancel label text holds the mode: "管理" means browsing, and "取消" means
 * managing with the bottom delete bar shown. Clicks on the back, manage, select-all and delete
 * views all reach onViewClicked through the generated view binding.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.fragment.PetMyTieziFragment;
import com.pet.online.event.PetDeleteEvent;
import com.pet.online.steward.adapter.StewardViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的帖子 页面
 */
public class PetMyTieziActivity extends BaseActivity {

    @BindView(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @BindView(R.id.xTablayout)
    XTabLayout tablayout;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.view_linear)
    View viewLinear;
    @BindView(R.id.ll_linear)
    LinearLayout llLinear;
    /**
     * Pages in tab order, appended by setupViewPager and handed to the adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_my_tiezi;
    }

    @Override
    protected void initView() {
        // Manage mode starts off: the bottom bar is hidden and the label is set to "管理", the exact
        // text onViewClicked compares against.
        rlBottom.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvCancel.setText("管理");
        setupViewPager();
    }

    @Override
    protected void initData() {

    }

    private void setupViewPager() {
        List<String> titleList = new ArrayList<>();
        titleList.add("同城");
        titleList.add("健康");
        titleList.add("评测");

        // Arguments pair with titles by index, so the second tab (健康) gets "3" and the third (评测)
        // gets "2".
        fragments.add(PetMyTieziFragment.newInstance("1"));
        fragments.add(PetMyTieziFragment.newInstance("3"));
        fragments.add(PetMyTieziFragment.newInstance("2"));
        // With three pages, a limit of 2 keeps every page attached, so switching tabs never tears
        // down a fragment.
        viewPager.setOffscreenPageLimit(2);
        StewardViewPageAdapter adapter = new StewardViewPageAdapter(getSupportFragmentManager(), fragments, titleList);
        viewPager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewPager);

    }

    @OnClick({R.id.iv_titlebar_left, R.id.tv_cancel, R.id.cb_select_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_titlebar_left:
                finish();
                break;
            case R.id.tv_cancel:
                // The label decides the branch. Entering manage mode posts code 2 and shows the
                // delete bar; cancelling posts code 1 and hides it again.
                if (tvCancel.getText().toString().equals("管理")) { // 点管理
                    tvCancel.setText("取消");
                    rlBottom.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new PetDeleteEvent(2));
                } else if (tvCancel.getText().toString().equals("取消")) {  // 点取消
                    tvCancel.setText("管理");
                    rlBottom.setVisibility(View.GONE);
                    EventBus.getDefault().post(new PetDeleteEvent(1));
                }
                break;
            case R.id.tv_delete:
                // Code 3 is posted without changing the mode, the label or the bar.
                EventBus.getDefault().post(new PetDeleteEvent(3));

                break;

        }
        // The select-all box has no case above, so its clicks only get here. Every click on any
        // bound view installs a fresh checked-change listener, which posts code 4 with the new
        // checked state.
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new PetDeleteEvent(4,b));
            }
        });
    }

}
