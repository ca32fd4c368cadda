/*
 * Shows the user's applications in four tabs (follow, adopt, give for adoption, matchmaking). Each
 * tab is a PetMyShenqinFragment built from its own label, and EventBus drives a shared edit mode
 * across them. The toolbar's right text toggles edit mode and posts PetCityDeleteEvents with a
 * code, and the select-all box and the delete text post their own codes. PetCityStaticEvent
 * messages coming back reset the bottom bar and the toolbar text. The activity registers with
 * EventBus in initData and unregisters in onDestroy, so the subscriber method fires only between
 * those two calls.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pet.online.R;
import com.pet.online.adpter.ViewPageAdpter;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.collabel.GetColLabelBean;
import com.pet.online.centre.fragment.PetMyShenqinFragment;
import com.pet.online.event.PetCityDeleteEvents;
import com.pet.online.event.PetCityStaticEvent;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.view.ToolBar;
import com.pet.online.view.ViewPagerTab;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyShenqinActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolBar toolbar;
    @BindView(R.id.tablayout)
    ViewPagerTab tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private ViewPageAdpter adapter; //ViewPager的适配器
    private List<Fragment> fragments = new ArrayList<>();
    private List<GetColLabelBean.GetCollabel> labels = new ArrayList<>();
    /**
     * True while the list is not being edited. A tap on the right toolbar text then starts editing
     * and sets this to false, and the next tap stops editing and sets it back to true.
     */
    private boolean editMode = true;

    private void initTabs() {
        tablayout.setDefaultTextSize(13);
        tablayout.setDefaultTextColor(getResources().getColor(R.color.e8e));
        tablayout.setSelectedTextColor(getResources().getColor(R.color.gray));
        tablayout.setSelectedTextSize(16);


        // These are the captions for the ViewPagerTab. They must be in the same order as labels
        // and fragments so that caption i sits above page i.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("关注");
        strings.add("领养");
        strings.add("送养");
        strings.add("相亲");
        //集合
        GetColLabelBean.GetCollabel collabel_guanzhu = new GetColLabelBean.GetCollabel();
        collabel_guanzhu.setColName("关注");
        collabel_guanzhu.setId("001");
        labels.add(collabel_guanzhu);
        GetColLabelBean.GetCollabel collabel_lingyang = new GetColLabelBean.GetCollabel();
        collabel_lingyang .setColName("领养");
        collabel_lingyang.setId("002");
        labels.add(collabel_lingyang);
        GetColLabelBean.GetCollabel collabel_songyang = new GetColLabelBean.GetCollabel();
        collabel_songyang .setColName("送养");
        collabel_songyang.setId("003");
        labels.add(collabel_songyang);
        GetColLabelBean.GetCollabel collabel_xiangqin = new GetColLabelBean.GetCollabel();
        collabel_xiangqin .setColName("相亲");
        collabel_xiangqin.setId("004");
        labels.add(collabel_xiangqin);


        // Each page gets the label at its own index, so page 2 is built from the label with id
        // 003.
        fragments.add(PetMyShenqinFragment.newInstance(collabel_guanzhu));
        fragments.add(PetMyShenqinFragment.newInstance(collabel_lingyang));
        fragments.add(PetMyShenqinFragment.newInstance(collabel_songyang));
        fragments.add(PetMyShenqinFragment.newInstance(collabel_xiangqin));

        adapter = new ViewPageAdpter(getSupportFragmentManager(), fragments,labels);
        viewPager.setAdapter(adapter);
        // A limit of 20 is more than the three other pages, so all four fragments keep their views
        // while the user swipes.
        viewPager.setOffscreenPageLimit(20); //不销毁页卡布局
        tablayout.setupWithViewPager(strings, viewPager, 0);
    }

    private void initToolbar() {
        toolbar.setTitle("我的申请");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right text starts empty. Only the toggle itself, or a PetCityStaticEvent of type 1
        // arriving while the bottom bar shows, sets it to 编辑.
        toolbar.setTitleSave("");
        toolbar.setRightSaveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting edit mode posts code 2 and shows the bottom bar with select-all and
                // delete. Ending it posts code 1 and hides the bar.
                if (editMode) {
                    editMode = false;
                    toolbar.setTitleSave(R.string.cancel);
                    EventBus.getDefault().post(new PetCityDeleteEvents(2));
                    rlBottom.setVisibility(View.VISIBLE);
                } else {
                    editMode = true;
                    toolbar.setTitleSave("编辑");
                    EventBus.getDefault().post(new PetCityDeleteEvents(1));
                    rlBottom.setVisibility(View.GONE);
                }
            }
        });
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Code 3 carries the checkbox state, so subscribers learn both that select-all
                // changed and its new value.
                EventBus.getDefault().post(new PetCityDeleteEvents(3, checked));
            }
        });
    }

    /**
     * ThreadMode.POSTING runs this on the thread that posted the event. Because it changes views,
     * the event must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getDeleteStatic(PetCityStaticEvent event) {
        // Type 1 ends editing only if the bottom bar is showing, restoring 编辑 and setting editMode
        // to true. Any other type hides the bar and blanks the right text but leaves editMode
        // unchanged.
        if (event.getViewType() == 1) {
            if (rlBottom.getVisibility() == View.VISIBLE) {
                rlBottom.setVisibility(View.GONE);
                toolbar.setTitleSave("编辑");
                editMode = true;
            }
        } else {
            rlBottom.setVisibility(View.GONE);
            toolbar.setTitleSave("");
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_shenqin;
    }

    @Override
    protected void initData() {
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        initToolbar();
        initTabs();
        UIUtils.getInstance(MyShenqinActivity.this);
        ViewCalculateUtil.setCheckBoxTextSize(cbSelectAll, 16);
        ViewCalculateUtil.setTextViewSize(tvDelete, 16);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register(this) call in initData.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_delete)
    public void onViewClicked(View view) {
        // Only the delete text is bound to this handler, so the switch has one case, which posts
        // code 4 with no extra data.
        switch (view.getId()) {
            case R.id.tv_delete:
                EventBus.getDefault().post(new PetCityDeleteEvents(4));
                break;
        }
    }
}
