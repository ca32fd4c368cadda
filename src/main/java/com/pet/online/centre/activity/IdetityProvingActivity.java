/*
 * Runs the first step of the phone change: it shows the current phone in masked form, sends an SMS
 * code to it, and checks the entered code with the server. The phone and token both come from the
 * sticky UserAccount event, so registering in initData has to happen before the number can be
 * shown or used. The "next" button gets this activity as its click handler only while the code
 * field holds at least 6 characters. If the check returns "2000", the stored login is overwritten
 * with a blank logged-out account, the rebind screen is opened, and a sticky PhoneEvent is posted.
 */
package com.pet.online.centre.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.loads.AccountCheckAccountLoad;
import com.pet.online.event.PhoneEvent;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.login.load.AccountSendSmsLoad;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.view.ToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 身份验证页面
 */
public class IdetityProvingActivity extends BaseActivity implements View.OnClickListener  {
    @BindView(R.id.toolbar_idetity)
    ToolBar toolbarIdetity;
    @BindView(R.id.btn_submit)
    Button btnLogin;
    @BindView(R.id.text_idetity)
    TextView textIdetity;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.ll_idetity_1)
    LinearLayout llIdetity1;

    /**
     * Filled only by the sticky UserAccount event; used both for the masked display and as the SMS
     * and check target.
     */
    private String phone;
    private String token;
    /**
     * Alpha values for the button background: 255 when a long enough code is entered, 100
     * otherwise.
     */
    private int activeAlpha=255;
    private int inactiveAlpha=100;
    int radius=16;

    @Override
    protected void initData() {
        // Registration triggers immediate delivery of the sticky UserAccount, which sets phone and
        // token and fills the phone label.
        EventBus.getDefault().register(this);
    }

    private void initToolbar() {
        btnLogin.setText(R.string.ide_next);
        toolbarIdetity.setTitle("身份验证");
        toolbarIdetity.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Besides the toolbar, this also wires the code watcher, applies sizes, and starts the
        // button dimmed with no handler.
        bindTextWatchers();
        applyLayoutSizes();
        updateButtonState(inactiveAlpha,null);

    }
    private void applyLayoutSizes() {

        UIUtils.getInstance(IdetityProvingActivity.this);

        ViewCalculateUtil.setTextViewSize(textIdetity,radius);
        ViewCalculateUtil.setTextViewSize(btnLogin,radius);
        ViewCalculateUtil.setTextViewSize(textPhone,radius);
        ViewCalculateUtil.setTextViewSize(editCode,radius);
        ViewCalculateUtil.setTextViewSize(textCode,14);

    }
    private void bindTextWatchers() {
        editCode.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(android.text.Editable editable) {
                // A code of 6 or more characters enables the button; for example, "12345" leaves
                // it dimmed and "123456" installs the listener.
                if (editable.toString().length()>=6){
                    updateButtonState(activeAlpha,IdetityProvingActivity.this);
                }else {
                    updateButtonState(inactiveAlpha,null);
                }
            }
        });
    }
     private void showPhone(){
         StringBuffer stringBuffer = new StringBuffer();

         // The label always starts with the begin_phone string, and the number is added only when
         // phone is non-empty.
         stringBuffer.append(getResources().getString(R.string.begin_phone));
         if (!TextUtils.isEmpty(phone)){
             // Keeps the first 3 and last digits around four stars, so "13812345678" becomes
             // "138****5678". The phone must have at least 7 characters, because substring throws
             // on shorter text.
             stringBuffer.append(phone.substring(0,3));
             stringBuffer.append("****");
             stringBuffer.append(phone.substring(7));
         }

         textPhone.setText(stringBuffer.toString());

        LogUtil.log("log--》》",phone+" 身份验证 "+(TextUtils.isEmpty(token) ? "" : "***"));
     }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(UserAccount userAccount) {
        phone=userAccount.getPhone();
         token=userAccount.getToken();
        LogUtil.log("log-->>",phone+" token="+(TextUtils.isEmpty(token) ? "" : "***"));
        // The label is built here rather than in initView because the number is only known once
        // this event arrives.
        showPhone();
    }
    @Override
    protected void initView() {
         initToolbar();
    }

    private CountDownTimer countDownTimer;
    private void startCountDown() {
        // A 90000 ms countdown with 1000 ms ticks; the label shows the whole seconds left, for
        // example 45200 ms gives "45s后获取".
        countDownTimer=new CountDownTimer(90000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                textCode.setText(millisUntilFinished / 1000 + "s后获取");
                textCode.setClickable(false);
                textCode.setTextColor(getResources().getColor(R.color.divide_gray_color1fa1));
            }
            @Override
            public void onFinish() {
                textCode.setText("重新发送");
                textCode.setClickable(true);
                textCode.setTextColor(getResources().getColor(R.color.code));
            }
        };
        countDownTimer.start();
        // Makes the label unclickable at once, before the first tick arrives.
        textCode.setClickable(false);

    }
    @Override
    public void onClick(View v) {
        String code = editCode.getText().toString();
        if (TextUtils.isEmpty(code)){
            CustomToastUtil.showToastText(IdetityProvingActivity.this,"请输入验证码");
            return;
        }
        checkAccount(phone,code,token);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the label after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected int initLayoutId() {
        return R.layout.activity_idetity_proving;
    }

    @OnClick(R.id.text_code)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_code:
                // Sends to the phone from the sticky event with no format check, since this is the
                // number already on the account.
                sendSms(phone,"SMS_TYPE_UPDATE");
                // Blocks repeat requests; the countdown's onFinish or a failed request makes the
                // label clickable again.
                textCode.setClickable(false);
                break;
        }
    }


    /**
     * setOnClickListener replaces any existing listener; with null, taps on the button have no
     * handler.
     */
    private void updateButtonState(int alpha, IdetityProvingActivity context) {
        btnLogin.getBackground().setAlpha(alpha);
        btnLogin.setOnClickListener(context);
    }

    public void sendSms(String phone, String smsType){
        AccountSendSmsLoad.getInstance().sendSmsInfo(phone,smsType)
                .subscribe(new Action1<AddCommentUps>() {
                    @Override
                    public void call(AddCommentUps addCommentUps ) {
                        // "2000" starts the countdown; any other status or a thrown error shows a
                        // message and makes the label clickable again.
                        if (addCommentUps.getStatus().equals("2000")) {
                            startCountDown();
                            CustomToastUtil.showToastText(IdetityProvingActivity.this, "已发送");
                        }else {
                            CustomToastUtil.showToastText(IdetityProvingActivity.this, addCommentUps.getMsg());
                            textCode.setClickable(true);

                        }
                        LogUtil.log("log-->>>","addCommentUps "+addCommentUps.toString());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.log("throwable","LoginActivity "+throwable.getMessage());
                        CustomToastUtil.showToastText(IdetityProvingActivity.this, "发送失败，请稍后重试");
                        textCode.setClickable(true);
                    }
                });
    }

    private void checkAccount(String phone,String code, String token) {

        AccountCheckAccountLoad.getInstance().checkAccount(phone,code,token)
                .subscribe(new Action1<AddCommentUps>() {
                    @Override
                    public void call(AddCommentUps addCommentUps ) {
                        // The server's msg is shown for every status; the steps below run only on
                        // "2000".
                        CustomToastUtil.showToastText(IdetityProvingActivity.this, addCommentUps.getMsg());

                        if (addCommentUps.getStatus().equals("2000")) {
                            PetHistoryDao petHistoryDao = new PetHistoryDao(IdetityProvingActivity.this);
                            // Every field is set to an empty string and isLogin to "false", so
                            // updateLogin stores a logged-out account in place of the current one.
                            UserAccount userAccount = new UserAccount();
                            userAccount.setPhone("");
                            userAccount.setIsLogin("false");
                            userAccount.setId("");
                            userAccount.setNickName("");
                            userAccount.setHeadImg("");
                            userAccount.setFirstLogin("");
                            userAccount.setToken("");
                            userAccount.setBirthday("");
                            userAccount.setExtra("");
                            userAccount.setJob("");
                            userAccount.setGender("");
                            userAccount.setAccountId("");
                            petHistoryDao.updateLogin(userAccount);

                            Intent intent = new Intent(IdetityProvingActivity.this, IdetityProvingAccomplistActivity.class);
                            startActivity(intent);
                            // Posted as sticky after the next screen is started, so a subscriber
                            // that registers later still gets the event.
                            EventBus.getDefault().postSticky(new PhoneEvent("未绑定手机"));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        CustomToastUtil.showToastText(IdetityProvingActivity.this, "网络异常，请稍后重试");
                    }
                });
    }


}
