/*
 * Runs the settings screen. It reads the stored account token, shows a phone number from a sticky
 * PhoneEvent, and dispatches the four bound rows through onViewClicked. Changing the password
 * needs a token, and without one it first opens login and re-reads the token when that returns.
 * Logout confirms in a dialog, then calls AccountLoginoutLoad. On success it overwrites the stored
 * account with a blank logged-out one, posts that account, returns -1 and finishes.
 */
package com.pet.online.centre.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.loads.AccountLoginoutLoad;
import com.pet.online.dialog.DialogHint;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.PhoneEvent;
import com.pet.online.glides.GlideCacheUtil;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LoginUtil;
import com.pet.online.view.ToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class CentreSelActivity extends BaseActivity {
    @BindView(R.id.toolbar_sel)
    ToolBar toolbarSel;
    /**
     * 修改密码
     */
    @BindView(R.id.rv_cen_sel)
    RelativeLayout rvCenSel;
    /**
     * 实名认证
     */
    @BindView(R.id.rv_ind_sel)
    RelativeLayout rvIndSel;
    /**
     * 清除缓存
     */
    @BindView(R.id.rv_ind_sels)
    RelativeLayout rvIndSels;
    /**
     * 手机号
     */
    @BindView(R.id.sel_phone_text)
    TextView selPhoneText;
    @BindView(R.id.but_feed_bac)
    TextView butFeedBac;

    /**
     * Read from PetHistoryDao in initToolbar and read again after login returns. An empty value or
     * the text "null" is treated as logged out.
     */
    private String token;

    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvCancle)
    TextView tvCancle;

    /**
     * Sticky and on the main thread, so a phone number posted before this screen registered is
     * still shown once registration happens.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getPhone(PhoneEvent event) {
        selPhoneText.setText(event.getPhone());
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_centre_sel;
    }

    private void initToolbar() {
        toolbarSel.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarSel.setTitle("设置");

        // The token is taken once here; the queried account is dereferenced directly.
        PetHistoryDao historyDao = new PetHistoryDao(this);
        UserAccount account = historyDao.queryAccount();
        token = account.getToken();
    }

    /**
     * 初始化字体大小
     */
    private void initTextSizes() {
        UIUtils.getInstance(this);

        ViewCalculateUtil.setTextViewSize(butFeedBac, 16);
        ViewCalculateUtil.setTextViewSize(selPhoneText, 15);
        ViewCalculateUtil.setTextViewSize(tvUpdate, 15);
        ViewCalculateUtil.setTextViewSize(tvPhone, 15);
        ViewCalculateUtil.setTextViewSize(tvCancle, 15);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        // Created once here; logout shows and dismisses this same instance.
        waitDialog = new WaitDialog(this);
    }

    @Override
    protected void initView() {
        initToolbar();
        initTextSizes();
    }


    @OnClick({R.id.rv_cen_sel, R.id.rv_ind_sel, R.id.rv_ind_sels, R.id.but_feed_bac})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //修改密码
            case R.id.rv_cen_sel:
                // Without a usable token the login screen opens with request code 0X1000, which
                // onActivityResult matches to refresh the token.
                if (TextUtils.isEmpty(token) || "null".equalsIgnoreCase(token)) {
                    startActivityForResult(new Intent(this, LoginActivity.class), 0X1000);
                    return;
                }
                startActivity(new Intent(CentreSelActivity.this, UpdatePassActivity.class));
                break;
            //实名认证
            case R.id.rv_ind_sel:
                startActivity(new Intent(CentreSelActivity.this, IdetityProvingActivity.class));
                break;
            //清除缓存
            case R.id.rv_ind_sels:
                // The size is turned into a string as returned; no unit is added here.
                String cleared = String.valueOf(GlideCacheUtil.getInstance().getCacheSize(this));
                GlideCacheUtil.getInstance().clearCache(this);
                // The size is read before clearCache, so the toast reports the amount cleared.
                CustomToastUtil.showToastText(this,  "已清除" + cleared);
                break;
            //退出登录
            case R.id.but_feed_bac:
                // Only the left button's text is set here; the right button confirms the logout.
                final DialogHint dialog = new DialogHint(CentreSelActivity.this);
                dialog.setContentText("是否退出？");
                dialog.setLeftText("再逛一会");
                dialog.setClickListener(new DialogHint.OnDialogClickListener() {
                    @Override
                    public void setOnClickListenerLefit(View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void setOnClickListenerRight(View view) {
                        // The dialog is dismissed before the request. On success logout() finishes
                        // the activity.
                        dialog.dismiss();
                        logout(token);
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 退出登录
     * @param token
     */
    private void logout(String token) {

        // Shown before the request and dismissed in both the success and the error callback.
        waitDialog.show();

        AccountLoginoutLoad.getInstance().logout(token).subscribe(new Action1<AddCommentUps>() {
            @Override
            public void call(AddCommentUps addCommentUps) {
                waitDialog.dismiss();
                // Status "2000" means logged out; any other status shows the server's message and
                // keeps the screen open.
                if (addCommentUps.getStatus().equals("2000")) {
                    CustomToastUtil.showToastText(CentreSelActivity.this, "已退出");

                    // Every field is blanked and isLogin is set to "false". This account
                    // overwrites the stored login and is passed on to LoginUtil.
                    UserAccount account = new UserAccount();
                    account.setIsLogin("false");
                    account.setId("");
                    account.setNickName("");
                    account.setHeadImg("");
                    account.setFirstLogin("");
                    account.setToken("");
                    account.setBirthday("");
                    account.setExtra("");
                    account.setJob("");
                    account.setGender("");
                    account.setAccountId("");

                    PetHistoryDao dao = new PetHistoryDao(CentreSelActivity.this);
                    dao.updateLogin(account);

                    LoginUtil.getInstance().postUserAccount(CentreSelActivity.this,account);

                    // -1 is Activity.RESULT_OK, telling the caller the logout succeeded.
                    setResult(-1);
                    finish();

                } else {
                    CustomToastUtil.showToastText(CentreSelActivity.this, addCommentUps.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                waitDialog.dismiss();
                // A failed request only prints the stack trace; the stored account is not touched.
                throwable.printStackTrace();
            }
        });

    }

    private WaitDialog waitDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The token is re-read whatever the result code, so a cancelled login leaves whatever the
        // dao holds.
        if (requestCode == 0X1000) {
            token = new PetHistoryDao(this).queryAccount().getToken();
        }
    }

}
