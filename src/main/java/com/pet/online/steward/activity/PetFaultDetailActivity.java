/*
 * Shows the detail of one fault: a title and id from the launching intent are used to request the
 * fault's text, which fills two text views. The user account arrives as a sticky EventBus event on
 * the main thread, and its token goes with the request. A wait dialog is shown from request start
 * until the success or error callback. The toolbar's right button opens a share popup for this
 * fault, and onDestroy ends the request subscription, hides the dialog and unregisters from
 * EventBus.
 */
package com.pet.online.steward.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.PetShareBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.PetPupowindow;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.bean.PetFaultDetailBean;
import com.pet.online.steward.load.PetFaultLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

public class PetFaultDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_fault)
    ToolBar toolbarFault;
    @BindView(R.id.tv_fault_show)
    TextView tvFaultShow;
    @BindView(R.id.tv_fault_method)
    TextView tvFaultMethod;
    @BindView(R.id.text_name_show)
    TextView textNameShow;
    @BindView(R.id.text_name_method)
    TextView textNameMethod;

    /**
     * Set only by getUserAccount; stays null when no UserAccount event has been posted.
     */
    private UserAccount userAccount;
    private WaitDialog loadingDialog;
    /**
     * Read from the intent extra "id"; used both as the request id and as the share target id.
     */
    private String faultId;
    private String title;
    /**
     * Held so onDestroy can cancel the request if it has not completed yet.
     */
    private Subscription faultSubscription;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_fault_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // A sticky UserAccount already posted is delivered during register. initView sends its
        // token, or no token when none has been posted.
        EventBus.getDefault().register(this);
        title = getIntent().getStringExtra("title");
        faultId = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        setupToolbar();
        // A missing account turns into a null token here rather than an exception.
        loadFaultDetail(userAccount != null ? userAccount.getToken() : null,faultId);
        adjustTextSizes();
    }

    private void showLoading() {
        // Created on first use and reused for every later showLoading call.
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog(this);
        }
        loadingDialog.show();
    }

    private void hideLoading() {
        // Does nothing if showLoading never ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void setupToolbar() {
        toolbarFault.setTitle(title);
        toolbarFault.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarFault.setRightImage(R.mipmap.home_icon_forwarding);
        toolbarFault.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share bean carries this fault's id and title.
                PetShareBean bean = new PetShareBean();
                bean.setUrlId(faultId);
                bean.setName(title);
                PetPupowindow.init(PetFaultDetailActivity.this);
                PetPupowindow.showShare(bean,5,3);
            }
        });
    }

    private void adjustTextSizes() {
        UIUtils.getInstance(this);
        // Both name labels get size 17 and both body texts get size 14.
        ViewCalculateUtil.setTextViewSize(textNameShow, 17);
        ViewCalculateUtil.setTextViewSize(textNameMethod, 17);
        ViewCalculateUtil.setTextViewSize(tvFaultMethod, 14);
        ViewCalculateUtil.setTextViewSize(tvFaultShow, 14);
    }

    /**
     * Sticky means the most recent UserAccount posted before registration is still delivered when
     * this activity registers; MAIN runs the handler on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserAccount(UserAccount account) {
        userAccount = account;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending request so its callbacks cannot reach the views after the activity is
        // destroyed.
        if (faultSubscription != null) {
            faultSubscription.unsubscribe();
        }
        hideLoading();
        // The check avoids the exception EventBus throws on unregistering a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void loadFaultDetail(String token,String id) {
        showLoading();
        // Stored in the field so onDestroy can unsubscribe it.
        faultSubscription = PetFaultLoad.getInstance().getFaultDetail(token,id)
                .subscribe(new Action1<BaseBaenResult<PetFaultDetailBean>>() {
                    @Override
                    public void call(BaseBaenResult<PetFaultDetailBean> petFaultDetailBeanBaseBaenResult) {
                        // The dialog is hidden first, before the text views are filled.
                        hideLoading();
                        tvFaultShow.setText(petFaultDetailBeanBaseBaenResult.getData().getFaultShow());
                        tvFaultMethod.setText(petFaultDetailBeanBaseBaenResult.getData().getFaultMethod());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the dialog is hidden and only the message is logged, so the
                        // text views keep their layout content.
                        hideLoading();
                        LogUtil.log("PetFaultDetailActivity",throwable.getMessage());
                    }
                });
    }
}
