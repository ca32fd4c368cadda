/*
 * Collects an invitation code after login and decides where the user goes next. The stored
 * "IsForceRecom" value read in initData sets the mode, and a text watcher enables the confirm
 * button only while the field holds text. The confirm button and tv_miao run the same check. In
 * mode 2 an empty field is refused. A first-login account then opens MyHomeActivity, whose
 * RESULT_OK is passed back through onActivityResult, and any other account sends the code to the
 * server. Success on either path ends this screen with RESULT_OK.
 */
package com.pet.online.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mob.mobalication.update_version.helper.SPHelper;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.bean.PetAccoutRecomCodeRequestBean;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.login.load.AccountLoginVerifyLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.PetStatusBarUtil;

import rx.functions.Action1;

public class PetUserYaoqingCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_miao)
    TextView tvMiao;
    @BindView(R.id.edit_yaoqing_code)
    EditText editYaoqingCode;
    @BindView(R.id.text_yaoqing_code)
    TextView textYaoqingCode;
    @BindView(R.id.tv_btn_ok)
    TextView tvBtnOk;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_hint)
    TextView tvHint;



    /**
     * Full opacity for the confirm button's background while it accepts taps; inactiveButtonAlpha
     * below is used while it does not.
     */
    private int activeButtonAlpha = 255;

    private WaitDialog waitDialog;
    UserAccount userAccount;
    /**
     * Tracks whether the field is non-empty; the text watcher updates it, and onClick checks it in
     * mode 2 before going on.
     */
    private boolean hasInputCode;
    private int forceRecomMode;
    private int inactiveButtonAlpha = 100;


    private void dismissWaitDialog() {
        if (null != waitDialog)
            waitDialog.dismiss();
    }

    private void addInputWatcher() {
        editYaoqingCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                hasInputCode = editable.toString().length() > 0;
                if (editable.toString().length() > 0) {
                    // Passing this activity as listener enables taps, and passing null in the else
                    // branch removes it, so the dimmed button ignores taps.
                    updateButtonState(activeButtonAlpha, PetUserYaoqingCodeActivity.this);
                } else {
                    updateButtonState(inactiveButtonAlpha, null);
                }
            }
        });
    }

    private void setupViewSizes() {
        ViewCalculateUtil.setTextViewSize(tvMiao, 14);
        ViewCalculateUtil.setTextViewSize(editYaoqingCode, 16);
        ViewCalculateUtil.setTextViewSize(tvHint, 16);
        ViewCalculateUtil.setTextViewSize(tvBtnOk, 16);
    }

    private void showWaitDialog() {
        if (null == waitDialog)
            waitDialog = new WaitDialog(this);
        waitDialog.show();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pet_user_yaoqing_code;
    }

    @Override
    protected void initData() {
        // Binding must happen before any bound field is read, and initView reads them.
        ButterKnife.bind(this);
        forceRecomMode = SPHelper.getInt(this, "IsForceRecom", "nolimit");
    }

    @Override
    protected void initView() {
        UIUtils.getInstance(this);
        // The account the caller passed as "data"; its token and first-login flag drive onClick.
        userAccount = (UserAccount) getIntent().getSerializableExtra("data");

        PetStatusBarUtil.getInstance();
        PetStatusBarUtil.setTranslucentStatusBar(this,
                getResources().getColor(R.color.transparent));

        PetStatusBarUtil.getInstance();
        PetStatusBarUtil.applyStatusBarPadding(this, rlToolbar);

        // Starts dimmed and unclickable to match the empty field; the watcher keeps the two in
        // step afterwards.
        updateButtonState(inactiveButtonAlpha, null);

        // tv_miao stays clickable even with an empty field, so outside mode 2 it can go on with no
        // code.
        tvMiao.setOnClickListener(this);
        setupViewSizes();
        addInputWatcher();

        // mode 2: the invitation code is required
        if (forceRecomMode == 2) {
            editYaoqingCode.setHint("请输入邀请码（必填）");
        } else {
            editYaoqingCode.setHint("请输入邀请码（选填）");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the MyHomeActivity launch in onClick; only its success is forwarded,
        // and any other result leaves this screen open.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_ok:
            case R.id.tv_miao:
                if (forceRecomMode==2){
                    if (!hasInputCode){
                        CustomToastUtil.showToastText(this, "请输入邀请码");
                        return;
                    }
                }
                // Compares against the string "true". This path opens tag selection instead of
                // sending the typed code.
                if (userAccount.getFirstLogin().equals("true")) {
                    //首次登录 这里打开首次登录的
                    Intent intent = new Intent(this, MyHomeActivity.class);
                    intent.putExtra("token", userAccount.getToken());
                    startActivityForResult(intent, 2);
                } else {
                    requestRecomCode(editYaoqingCode.getText().toString());
                }
                break;
        }
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                // Leaving by the back arrow sets no result.
                finish();
                break;
        }
    }

    //推荐码不是首次登录
    private void requestRecomCode(String recomCode) {
        // Only status "2000" closes the screen with RESULT_OK. Any other status or an error closes
        // the dialog and shows the user a message on this screen.
        showWaitDialog();

        // recomCode can be empty here when mode 2 is not set and the user tapped tv_miao.
        PetAccoutRecomCodeRequestBean requestBean = new PetAccoutRecomCodeRequestBean();
        requestBean.setRecomCode(recomCode);

        LogUtil.log(PetUserYaoqingCodeActivity.class.getSimpleName(), userAccount.getToken() + " " + recomCode);
        AccountLoginVerifyLoad.getInstance()
                .registerRecomCode(userAccount.getToken(), requestBean)
                .subscribe(new Action1<BaseBaenResult<String>>() {
                    @Override
                    public void call(BaseBaenResult<String> baseBaenResult) {
                        dismissWaitDialog();
                        if (baseBaenResult.getStatus().equals("2000")) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            CustomToastUtil.showToastText(PetUserYaoqingCodeActivity.this, baseBaenResult.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismissWaitDialog();
                        LogUtil.log(PetUserYaoqingCodeActivity.class.getSimpleName(), "邀请码 " + throwable.getMessage());
                        CustomToastUtil.showToastText(PetUserYaoqingCodeActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

    private void updateButtonState(int alpha, PetUserYaoqingCodeActivity petUserYaoqingCodeActivity) {
        // Sets appearance and clickability together, so the button's alpha always matches whether
        // it has a listener.
        tvBtnOk.getBackground().setAlpha(alpha);
        tvBtnOk.setOnClickListener(petUserYaoqingCodeActivity);
    }
}
