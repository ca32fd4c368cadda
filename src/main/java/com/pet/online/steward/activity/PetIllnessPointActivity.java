/*
 * Lists the symptom points of one illness, whose id and title come from the intent. initData
 * registers with EventBus for the sticky UserAccount, and initView sets up the toolbar and
 * recycler, then loads the points once behind a wait dialog. A "2000" response appends into
 * illnessPoints and updateAdapter attaches or refreshes the adapter over that same list. Clicking
 * an item opens the detail screen with the point's id, name and the user token. onDestroy
 * unregisters, cancels a pending request and dismisses the dialog.
 */
package com.pet.online.steward.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.adapter.PetIllnessPointAdapter;
import com.pet.online.steward.bean.IllnessPointBean;
import com.pet.online.steward.load.IllnessLoad;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 一个页面看到的疾病特征列表
 */

public class PetIllnessPointActivity extends BaseActivity {
    @BindView(R.id.toolbar_illness)
    ToolBar toolbarIllness;
    @BindView(R.id.recycler_illness)
    RecyclerView recyclerIllness;
    private String title;
    private String illnessId;
    private UserAccount userAccount;
    /**
     * Shared by the adapter and the click handler; only ever appended to, and filled once per
     * screen.
     */
    private List<IllnessPointBean> illnessPoints = new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    private PetIllnessPointAdapter adapter;
    private WaitDialog waitDialog;
    /**
     * Kept so onDestroy can cancel a request still running.
     */
    private Subscription illnessSubscription;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_toolbar_recycler_pet_illness_point;
    }

    @Override
    protected void initData() {
        // Registered before initView runs so a sticky account is already stored when
        // loadIllnessPoints reads the token.
        EventBus.getDefault().register(this);
        illnessId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        initToolbar();
        initRecyclerView();
        // The token is null when no UserAccount has arrived; the request is sent anyway.
        loadIllnessPoints(userAccount != null ? userAccount.getToken() : null,illnessId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancelling stops the callbacks from touching the dialog or list after the activity is
        // gone.
        if (illnessSubscription != null && !illnessSubscription.isUnsubscribed()) {
            illnessSubscription.unsubscribe();
        }
        // Closes the dialog in case the request was still pending.
        dismissWaitDialog();
    }

    private void showWaitDialog() {
        // Created on first use and reused for later shows.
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
        recyclerIllness.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 2);
        recyclerIllness.setRecycledViewPool(viewPool);
        recyclerIllness.setHasFixedSize(true);
        recyclerIllness.setNestedScrollingEnabled(true);
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerIllness.setAdapter(delegateAdapter);
    }


    private void bindItemClickListener() {
        adapter.setOnItemClickListener(new PetIllnessPointAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PetIllnessPointActivity.this, PetIllnessPointDetialActivity.class);
                intent.putExtra("id", illnessPoints.get(position).getId());
                // The token travels as an extra because the detail screen reads it from the intent
                // and does not subscribe to the account itself.
                intent.putExtra("token", userAccount != null ? userAccount.getToken() : null);
                intent.putExtra("title", illnessPoints.get(position).getDiseaseName());
                startActivity(intent);
            }
        });
    }

    private void updateAdapter() {
        // The first call creates the adapter with the list and its current size and adds it to the
        // DelegateAdapter; later calls only notify a change on the shared list.
        if (adapter == null) {
            adapter = new PetIllnessPointAdapter(this, illnessPoints, illnessPoints.size());
            delegateAdapter.addAdapter(adapter);
            bindItemClickListener();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void initToolbar() {
        toolbarIllness.setTitle(title + "病症特征");
        toolbarIllness.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getUserAccount(UserAccount account) {
        this.userAccount = account;
    }

    private void loadIllnessPoints(String token, String id) {
        showWaitDialog();
        illnessSubscription = IllnessLoad.getInstance().getIllnessPoints(token, id)
                .subscribe(new Action1<BaseBaenResult<List<IllnessPointBean>>>() {
                    @Override
                    public void call(BaseBaenResult<List<IllnessPointBean>> listBaseBaenResult) {
                        dismissWaitDialog();
                        // Only status "2000" adds data; any other status leaves the list empty
                        // with no message shown.
                        if (listBaseBaenResult.getStatus().equals("2000")) {
                            illnessPoints.addAll(listBaseBaenResult.getData());
                            updateAdapter();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissWaitDialog();
                        // Errors are only logged after the dialog closes; the list stays empty.
                        LogUtil.log("PetIllnessPointActivity", throwable.getMessage());
                    }
                });
    }
}
