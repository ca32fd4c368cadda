/*
 * Shows the detail of one pregnancy entry. The title and id arrive as Intent extras, and the
 * account token comes from a sticky EventBus UserAccount. initData reads the extras and registers
 * with EventBus, which hands over the sticky account. initView then builds the toolbar, starts a
 * single request with that token, and sizes the text; the response fills the name, body text and
 * image. A wait dialog covers the request and is dismissed on both the result and the error path.
 */
package com.pet.online.steward.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.PetShareBean;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.PetPupowindow;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.steward.bean.PetPregnancyDetailBean;
import com.pet.online.steward.load.PetPregnancyLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PetPregnancyDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    ToolBar mToolBar;
    @BindView(R.id.text_name_show)
    TextView textNameShow;
    @BindView(R.id.iv_varieties_image)
    ImageView imageView;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    /**
     * Set only by getUserAccount. initView dereferences it for the token, so the sticky account
     * must already have been delivered when initView runs.
     */
    private UserAccount userAccount;
    /**
     * Created on the first show and reused for later shows. dismissWaitDialog does nothing while
     * it is still null.
     */
    private WaitDialog waitDialog;
    /**
     * Holds the "id" extra, which is used both as the request id and as the share target.
     */
    private String urlId;
    private String title;

    private void showWaitDialog() {
        if (null == waitDialog) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }

    private void dismissWaitDialog() {
        if (null != waitDialog) {
            waitDialog.dismiss();
        }
    }

    /**
     * The left button finishes the activity. The right icon builds a PetShareBean from the current
     * title and urlId, initialises PetPupowindow with this activity, and only then calls
     * showShare.
     */
    private void initToolBar() {
        mToolBar.setTitle(title);
        mToolBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolBar.setRightImage(R.mipmap.home_icon_forwarding);
        mToolBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PetShareBean share = new PetShareBean();
                share.setName(title);
                share.setUrlId(urlId);
                PetPupowindow.init(PetPregnancyDetailActivity.this);
                PetPupowindow.showShare(share, 6, 5);
            }
        });
    }

    private void initTextViews() {
        UIUtils.getInstance(this);
        ViewCalculateUtil.setTextViewSize(textNameShow, 17);
        ViewCalculateUtil.setTextViewSize(tvInfo, 15);
    }

    /**
     * Because it is sticky, a UserAccount posted before this activity existed is passed in as soon
     * as register(this) runs, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getUserAccount(UserAccount account) {
        this.userAccount = account;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_pregnancy_detail;
    }

    @Override
    protected void initData() {
        // Registration has to happen before initView reads userAccount, because registering is
        // what delivers the sticky account.
        EventBus.getDefault().register(this);
        urlId = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        initToolBar();
        loadPregnancyDetail(urlId, userAccount.getToken());
        initTextViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check lets onDestroy run even if registration never happened, without
        // calling unregister on an unregistered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows the wait dialog, then subscribes to getPregnancyDetail(token, id). The first Action1
     * handles a result and the second handles an error; both dismiss the dialog before doing
     * anything else.
     */
    private void loadPregnancyDetail(String id, String token) {
        showWaitDialog();
        PetPregnancyLoad.getInstance().getPregnancyDetail(token, id).subscribe(new Action1<BaseBaenResult<PetPregnancyDetailBean>>() {
            @Override
            public void call(BaseBaenResult<PetPregnancyDetailBean> resultBean) {
                dismissWaitDialog();
                // Only status "2000" reads getData() and fills the views. Any other status shows
                // the server message as a toast and leaves the views as they were.
                if (resultBean.getStatus().equals("2000")) {
                    textNameShow.setText(resultBean.getData().getPregnanName());
                    tvInfo.setText(resultBean.getData().getPregnanContent());
                    // Uses default RequestOptions, so the image is shown without the circle crop
                    // that PetSetRemindersActivity applies to the pet head.
                    RequestOptions options = new RequestOptions();
                    GlideImageLoader imageLoader = new GlideImageLoader(options);
                    imageLoader.displayImage(PetPregnancyDetailActivity.this, resultBean.getData().getPregnanImg(), imageView);
                } else {
                    CustomToastUtil.showToastText(PetPregnancyDetailActivity.this, resultBean.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
                // An error is only logged with the throwable's message, so the screen stays
                // without content.
                LogUtil.log("PetVarietiesDetailActivity", throwable.getMessage());
            }
        });
    }

}
