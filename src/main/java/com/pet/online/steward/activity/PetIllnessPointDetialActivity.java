/*
 * Shows one illness point's detail. initData reads the title, id and token extras that the list
 * screen supplies. initView sets the toolbar title and back action, builds the recycler with a
 * DelegateAdapter, then calls loadDetail, which shows a wait dialog and requests the detail. A
 * "2000" response is handed to showDetail, which attaches a one-item adapter holding the whole
 * bean. Any other status or an error only closes the dialog.
 */
package com.pet.online.steward.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.steward.adapter.PetIllnessPointDetialAdapter;
import com.pet.online.steward.bean.IllnessPointDetailBean;
import com.pet.online.steward.load.IllnessLoad;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * 特征详细界面
 */
public class PetIllnessPointDetialActivity extends BaseActivity {
    @BindView(R.id.toolbar_point_detial)
    ToolBar toolbarPointDetial;
    @BindView(R.id.recycler_point_detail)
    RecyclerView recyclerPointDetail;
    private String pointId;
    private String pageTitle;
    /**
     * Comes from the intent, not from an EventBus account, and may be null.
     */
    private String token;
    private DelegateAdapter delegateAdapter;
    private PetIllnessPointDetialAdapter adapter;
    private WaitDialog waitDialog;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_illness_point_detial;
    }

    @Override
    protected void initData() {
        pageTitle = getIntent().getStringExtra("title");
        pointId = getIntent().getStringExtra("id");
        token = getIntent().getStringExtra("token");
    }

    @Override
    protected void initView() {
        initToolbar();
        initRecyclerView();
        // Runs after initRecyclerView because showDetail adds to delegateAdapter, which must exist
        // by then.
        loadDetail(token, pointId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This class never registers itself, so the check only lets unregister run if something
        // else registered it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void showWaitDialog() {
        // Built on first use and reused.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }

    private void dismissWaitDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerPointDetail.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 2);
        recyclerPointDetail.setRecycledViewPool(viewPool);
        recyclerPointDetail.setHasFixedSize(true);
        recyclerPointDetail.setNestedScrollingEnabled(true);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerPointDetail.setAdapter(delegateAdapter);
    }

    private void initToolbar() {
        toolbarPointDetial.setTitle(pageTitle);
        toolbarPointDetial.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadDetail(String token, String id) {
        showWaitDialog();
        IllnessLoad.getInstance().getIllnessPointDetail(token, id)
                .subscribe(new Action1<BaseBaenResult<IllnessPointDetailBean>>() {
                    @Override
                    public void call(BaseBaenResult<IllnessPointDetailBean> illnessPointBaseBaenResult) {
                        dismissWaitDialog();
                        // Only "2000" shows content; other statuses leave the list empty.
                        if (illnessPointBaseBaenResult.getStatus().equals("2000")) {
                            showDetail(illnessPointBaseBaenResult.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissWaitDialog();
                        // Errors are logged only; nothing is shown to the user.
                        LogUtil.log("PetIllnessPointDetialActivity", throwable.getMessage());
                    }
                });
    }

    private void showDetail(IllnessPointDetailBean illnessPointDetailBean) {
        // The count of 1 gives a single item that carries the whole detail bean; each call adds
        // another adapter, and loadDetail runs once per screen.
        adapter = new PetIllnessPointDetialAdapter(this, illnessPointDetailBean, 1);
        delegateAdapter.addAdapter(adapter);
    }
}
