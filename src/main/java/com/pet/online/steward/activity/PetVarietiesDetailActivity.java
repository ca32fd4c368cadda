/*
 * Shows the detail page of one pet variety. It reads the variety id and title from the launching
 * Intent, loads that variety's properties from the network, and adds one PetVarietiesDetailAdapter
 * to a vlayout DelegateAdapter when the reply carries status "2000". A sticky UserAccount event
 * supplies the token sent with the request; null is sent when no account has arrived. The
 * toolbar's right button opens a share popup built from the same id and title. The load
 * subscription and the EventBus registration are both released in onDestroy.
 */
package com.pet.online.steward.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.PetShareBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.PetPupowindow;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.adapter.PetVarietiesDetailAdapter;
import com.pet.online.steward.bean.PetWikiNatureProBean;
import com.pet.online.steward.load.PetVarietiesLoad;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 品种详情
 */
public class PetVarietiesDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolBar mToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created on the first show and reused for any later load.
     */
    private WaitDialog waitDialog;
    private String petId;
    private UserAccount userAccount;
    private PetVarietiesDetailAdapter varietiesAdapter;
    /**
     * Label strings from R.array.varieties_type, passed with their count to the detail adapter.
     */
    private String[] varietiesTypes;
    private DelegateAdapter delegateAdapter;
    private String title;
    /**
     * Held so onDestroy can cancel a load still in flight, which keeps its callbacks from reaching
     * a destroyed activity.
     */
    private Subscription varietiesSubscription;

    private void showWaitDialog() {
        if (waitDialog == null)
            waitDialog = new WaitDialog(this);
        waitDialog.show();
    }

    private void dismissWaitDialog() {
        if (waitDialog != null)
            waitDialog.dismiss();
    }

    private void initToolBar() {
        mToolBar.setTitle(title);
        mToolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolBar.setRightImage(R.mipmap.home_icon_forwarding);
        // The share uses the intent's title as the name and the variety id as the url id; the
        // popup is initialised against this activity before showShare.
        mToolBar.setRightListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                PetShareBean petShareBean = new PetShareBean();
                petShareBean.setName(title);
                petShareBean.setUrlId(petId);
                PetPupowindow.init(PetVarietiesDetailActivity.this);
                PetPupowindow.showShare(petShareBean,6,4);
            }
        });
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        //绑定一个缓存池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to five recycled views of view type 0 in this pool.
        viewPool.setMaxRecycledViews(0, 5);
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        // showVarieties appends to this adapter, so it must exist before a load result is shown.
        delegateAdapter = new DelegateAdapter(layoutManager);
        mRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Being sticky, registration delivers a UserAccount that was already posted at once on the
     * main thread; later posts replace the stored account.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }

    @Override
    protected void initData() {
        // onDestroy unregisters only if this registration took place.
        EventBus.getDefault().register(this);
        petId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        varietiesTypes = getResources().getStringArray(R.array.varieties_type);
    }

    @Override
    protected void initView() {
        initToolBar();
        // Without a received account, the request goes out with a null token.
        loadVarieties(petId, userAccount != null ? userAccount.getToken() : null);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a subscription that is still live is cancelled.
        if (varietiesSubscription != null && !varietiesSubscription.isUnsubscribed()) {
            varietiesSubscription.unsubscribe();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void loadVarieties(String id, String token) {
        // Both the success and the error callbacks close this dialog when the request ends.
        showWaitDialog();
        varietiesSubscription = PetVarietiesLoad.getInstance().getVarietyPro(id, token).subscribe(new Action1<BaseBaenResult<PetWikiNatureProBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetWikiNatureProBean> natureProBean) {
                        dismissWaitDialog();
                        // Only status "2000" shows data; any other status shows the server's
                        // message as a toast and adds nothing to the list.
                        if (natureProBean.getStatus().equals("2000")) {
                            showVarieties(natureProBean.getData());
                        } else {
                            CustomToastUtil.showToastText(PetVarietiesDetailActivity.this, natureProBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissWaitDialog();
                        // Errors are only logged, so the page stays empty and no toast appears.
                        LogUtil.log("PetVarietiesDetailActivity", throwable.getMessage());

                    }
                }
        );
    }

    /**
     * Each call adds one more adapter section, so a second successful load would append a second
     * copy rather than replace the first.
     */
    private void showVarieties(PetWikiNatureProBean wikiNatureProBean) {
        varietiesAdapter = new PetVarietiesDetailAdapter(this, wikiNatureProBean, varietiesTypes, varietiesTypes.length);
        delegateAdapter.addAdapter(varietiesAdapter);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_varieties_detail;
    }
}
