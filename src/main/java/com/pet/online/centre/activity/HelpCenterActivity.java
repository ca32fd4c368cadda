/*
 * Shows the help screen: a titled toolbar whose back button finishes the activity, and three rows
 * that each open another screen. Row clicks reach onViewClicked through listeners set by the
 * binding class. rv_cen opens Activity_XieYi, rv_ind opens AddPetFeedActivity and rv_link opens
 * AboutUsActivity.
 */
package com.pet.online.centre.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.login.activity.Activity_XieYi;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.view.ToolBar;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.toolbar_help)
    ToolBar toolbarHelp;
    @BindView(R.id.rv_cen)
    RelativeLayout rvCen;
    @BindView(R.id.rv_ind)
    RelativeLayout rvInd;
    @BindView(R.id.tvxieyi)
    TextView tvxieyi;
    @BindView(R.id.tvidea)
    TextView tvidea;
    @BindView(R.id.tv_link)
    TextView tvLink;

    /**
     * Size applied to the three row labels in adjustTextViews.
     */
    int  textSizeDp = 15;

    @Override
    protected void initView() {
        initToolbar();
        adjustTextViews();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_help_center;
    }
    private void initToolbar() {
        toolbarHelp.setTitle("帮助中心");
        toolbarHelp.setLeftListener(v -> finish());
    }

    private void adjustTextViews() {
        // getInstance is called with this activity before any setTextViewSize call, and its return
        // value is not used.
        UIUtils.getInstance(this);
        ViewCalculateUtil.setTextViewSize(tvxieyi, textSizeDp);
        ViewCalculateUtil.setTextViewSize(tvidea, textSizeDp);
        ViewCalculateUtil.setTextViewSize(tvLink, textSizeDp);
    }


    /**
     * Only the three listed ids are routed here, so each click matches one case and intent is set
     * before startActivity.
     */
    @OnClick({R.id.rv_cen, R.id.rv_ind, R.id.rv_link})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rv_cen:
                intent = new Intent(this, Activity_XieYi.class);
                break;
            case R.id.rv_ind:
                intent = new Intent(this, AddPetFeedActivity.class);
                break;
            case R.id.rv_link:
                intent = new Intent(this, AboutUsActivity.class);
                break;
        }
        startActivity(intent);
    }

}
