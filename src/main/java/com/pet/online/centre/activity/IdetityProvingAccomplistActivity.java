/*
 * Runs the second step of changing the account phone: the user types a new number, requests an SMS
 * code for it, and submits number plus code with the session token. The token arrives through the
 * sticky UserAccount event, which is delivered once initData registers this activity with
 * EventBus. The two text watchers track whether each field has text and switch the submit button
 * between dimmed with no click handler and opaque with this activity as its handler. A "2000"
 * status from the send call starts a 90-second resend countdown on the code label, and a "2000"
 * status from the update call logs the number out and opens the login screen.
 */
package com.pet.online.centre.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.loads.AccountUpdatePetAccountPhoneLoad;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.login.load.AccountSendSmsLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.ToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 身份验证填写手机号界面
 */
public class IdetityProvingAccomplistActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The view-bound fields are assigned by the generated binding class, which fails at bind time
     * if any of these ids is missing from the layout.
     */
    @BindView(R.id.toolbar_idetity)
    ToolBar toolbarIdetity;
    @BindView(R.id.btn_submit)
    Button btnLogin;
    @BindView(R.id.edit_ide_phone)
    EditText editIdePhone;
    @BindView(R.id.edit_code2)
    EditText editCode2;
    @BindView(R.id.text_code2)
    TextView textCode2;
    /**
     * Background alpha for the submit button when both fields have text; 255 is fully opaque.
     */
    private int activeAlpha=255;
    /**
     * Background alpha used while the button is inert, so it reads as disabled.
     */
    private int inactiveAlpha=100;
    /**
     * Set by the phone watcher and read by the code watcher, so each watcher can judge both fields
     * after a single edit.
     */
    private boolean hasPhone;
    private boolean hasCode;

    private String token;
    private WaitDialog waitDialog;
    /**
     * Passed as the text size for the button and both input fields; the code label uses 14
     * instead.
     */
    int radius=16;


    @Override
    protected void initData() {
        // Registering here lets the sticky UserAccount posted earlier reach onGetStickyEvent,
        // which is where token is set.
        EventBus.getDefault().register(this);
    }

    private void initToolbar() {
        toolbarIdetity.setTitle("身份验证");
        bindTextWatchers();

        toolbarIdetity.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void applyLayoutSizes() {
        // The instance is requested with this activity before the sizing calls below; its return
        // value is not kept.
        UIUtils.getInstance(IdetityProvingAccomplistActivity.this);

        ViewCalculateUtil.setTextViewSize(btnLogin,radius);
        ViewCalculateUtil.setTextViewSize(editIdePhone,radius);
        ViewCalculateUtil.setTextViewSize(editCode2,radius);
        ViewCalculateUtil.setTextViewSize(textCode2,14);

    }

    /**
     * Being sticky, this receives the last posted UserAccount as soon as the activity registers,
     * not only later posts; the log shows only "***" or an empty string, never the token itself.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(UserAccount userAccount) {
        token=userAccount.getToken();
        LogUtil.log("wh"," 身份验证 token= "+(TextUtils.isEmpty(token) ? "" : "***"));
    }
    @Override
    protected void initView() {
        waitDialog = new WaitDialog(this);
        initToolbar();
        applyLayoutSizes();
        // Starts with the button dimmed and with no click handler, since both fields are empty at
        // this point.
        updateButtonState(inactiveAlpha,null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the label after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The guard keeps unregister from running when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Reached only while updateButtonState has installed this activity as the button's listener,
     * that is, while both fields have text. It uses the phone value stored when the code was
     * requested, not the current contents of the phone field.
     */
    @Override
    public void onClick(View v) {
        String code = editCode2.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(IdetityProvingAccomplistActivity.this, "请输入验证码", Toast.LENGTH_LONG).show();
            return;
        }
        updatePhone(phone,code, token);
    }

    private CountDownTimer countDownTimer;
    private void startCountDown() {
       // A 90000 ms countdown that ticks every 1000 ms; at 89500 ms left the label reads "89s后获取",
       // because integer division drops the fraction.
       countDownTimer= new CountDownTimer(90000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                textCode2.setText(millisUntilFinished / 1000 + "s后获取");
                // Reapplied on each tick so the label stays unclickable for the whole countdown.
                textCode2.setClickable(false);
                textCode2.setTextColor(getResources().getColor(R.color.divide_gray_color1fa1));
            }
            @Override
            public void onFinish() {
                // Once the countdown ends, the label lets the user ask for a new code.
                textCode2.setText("重新发送");
                textCode2.setClickable(true);
                textCode2.setTextColor(getResources().getColor(R.color.code));
            }
        };
       countDownTimer.start();
        // Makes the label unclickable at once rather than waiting for the first tick.
        textCode2.setClickable(false);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_idetity_proving_accomplist;
    }


    private void bindTextWatchers() {
        editIdePhone.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(android.text.Editable editable) {
                // Each watcher updates its own flag, then enables the button only if the other
                // flag is also set. Example: the phone field holds "138" and the code field is
                // empty, so the button stays dimmed; typing "1" as the code sets hasCode, finds
                // hasPhone true, and installs the listener.
                hasPhone=editable.toString().length()>0;
                if (editable.toString().length()>0 && hasCode){
                    updateButtonState(activeAlpha,IdetityProvingAccomplistActivity.this);
                }else {
                    updateButtonState(inactiveAlpha,null);
                }
            }
        });
        editCode2.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(android.text.Editable editable) {
                hasCode=editable.toString().length()>0;
                if (editable.toString().length()>0 && hasPhone){
                    updateButtonState(activeAlpha,IdetityProvingAccomplistActivity.this);
                }else {
                    updateButtonState(inactiveAlpha,null);
                }
            }
        });
    }
    /**
     * setOnClickListener replaces whatever listener the button had, including one attached by the
     * view binding; passing null leaves taps with no handler.
     */
    private void updateButtonState(int alpha, IdetityProvingAccomplistActivity context) {
        btnLogin.getBackground().setAlpha(alpha);
        btnLogin.setOnClickListener(context);
    }
    /**
     * Written only when the code label is tapped, so it holds the number the SMS was sent to; it
     * stays null until then.
     */
    String phone;
    @OnClick({R.id.text_code2, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_code2:
                // The number is read and checked only here, when a code is requested.
                phone = editIdePhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入电话号码", Toast.LENGTH_LONG).show();
                    return;
                }
                // Both checks must pass before any request goes out; each failure shows a toast
                // and leaves the label clickable.
                if (!Utils.isPhoneNumber(phone)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                    return;
                }
                sendSms(phone,"SMS_TYPE_UPDATE");
               // Blocks repeat requests while this one is in flight; the label becomes clickable
               // again when a countdown finishes or the request does not succeed.
               textCode2.setClickable(false);
                break;
        }
    }
    public void sendSms(String phone, String smsType){
        // A "2000" status is treated as success and starts the countdown; any other status shows
        // the server's msg and frees the label for another try.
        AccountSendSmsLoad.getInstance().sendSmsInfo(phone, smsType)
                .subscribe(new Action1<AddCommentUps>() {
                    @Override
                    public void call(AddCommentUps addCommentUps ) {
                        if (addCommentUps.getStatus().equals("2000")) {
                            CustomToastUtil.showToastText(IdetityProvingAccomplistActivity.this, "已发送");
                            startCountDown();
                        }else {
                            CustomToastUtil.showToastText(IdetityProvingAccomplistActivity.this, addCommentUps.getMsg());
                            textCode2.setClickable(true);
                        }
                        LogUtil.log("wh","addCommentUps "+addCommentUps.toString());

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request errors are logged and make the label clickable again.
                        LogUtil.log("wh","LoginActivity "+throwable.getMessage());
                        textCode2.setClickable(true);
                    }
                });
    }

    private void updatePhone(String phone,String code, String token) {
        // The dialog is dismissed in both callbacks.
        waitDialog.show();
        // The server's msg is shown for every status, but only "2000" logs this number out and
        // opens LoginActivity; a thrown error shows a generic network message instead.
        AccountUpdatePetAccountPhoneLoad.getInstance().updatePetAccountPhone(phone,code,token)
                .subscribe(new Action1<AddCommentUps>() {
                    @Override
                    public void call(AddCommentUps addCommentUps ) {
                        waitDialog.dismiss();
                        CustomToastUtil.showToastText(IdetityProvingAccomplistActivity.this, addCommentUps.getMsg());
                        if (addCommentUps.getStatus().equals("2000")) {
                            Utils.logout(IdetityProvingAccomplistActivity.this,phone);
                            Intent intent = new Intent(IdetityProvingAccomplistActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        waitDialog.dismiss();
                        CustomToastUtil.showToastText(IdetityProvingAccomplistActivity.this, "网络异常，请稍后重试");
                        LogUtil.log("wh", "绑定新手机号=" + throwable.getMessage());
                    }
                });
    }

}
