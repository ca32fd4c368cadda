/*
 * Lets a user reset a password with a phone number, an SMS code and a new password. initView finds
 * the views and prefills the phone field, then attaches text watchers that keep three flags: the
 * phone has 11 characters, and the password and the code are non-empty. The submit button is
 * enabled only when all three hold. Tapping the code link sends an SMS request and, on success,
 * starts a 90-second countdown that locks the link. Submitting calls the reset request and returns
 * to LoginActivity when the status is "2000"; each network call is an RxJava subscription whose
 * error path only logs.
 */
package com.pet.online.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.login.load.AccountSendSmsLoad;
import com.pet.online.login.load.ModifyPasswordLoad;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.ToolBar;

import rx.functions.Action1;

public class ForgetPassActivity extends BaseActivity implements View.OnClickListener {

    private ToolBar toolbar;
    EditText phoneEdit;
    EditText passwordEdit;
    EditText codeEdit;
    TextView getCodeText;
    Button loginButton;
    ImageView deleteImage, closeImage;
    private String newPassword;
    private String phone;
    private String code;
    /**
     * SMS type string sent with every code request from this screen.
     */
    private String smsType = "SMS_TYPE_UPDATE";
    /**
     * phoneValid, passwordFilled and codeFilled together gate the submit button; each watcher
     * updates one flag and then rechecks all three.
     */
    private boolean phoneValid = false;
    /**
     * Background alpha on the 0 to 255 scale: 255 is fully opaque for the enabled state, and 100
     * makes the button look faded when disabled.
     */
    private int enabledAlpha = 255;
    private int disabledAlpha = 100;
    private boolean passwordFilled = false;
    private boolean codeFilled = false;
    private CheckBox codeCheckBox;
    private CountDownTimer countDownTimer;
    private boolean sending = false;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        UIUtils.getInstance(this);

        phoneEdit = (EditText) findViewById(R.id.edit_phome);
        toolbar = (ToolBar) findViewById(R.id.toolbar_pass);
        deleteImage = (ImageView) findViewById(R.id.iv_delete);
        deleteImage.setOnClickListener(this);

        toolbar.setTitle("忘记密码");
        passwordEdit = (EditText) findViewById(R.id.edit_pass);
        codeEdit = (EditText) findViewById(R.id.edit_code);
        getCodeText = (TextView) findViewById(R.id.text_getcode);
        getCodeText.setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.but_login);
        loginButton.setOnClickListener(this);
        closeImage = (ImageView) findViewById(R.id.login_close_imags);
        codeCheckBox = (CheckBox) findViewById(R.id.image_code);
        // The phone field starts with whatever Utils.getToken returns for this context, and the
        // next line moves the cursor after it.
        phoneEdit.setText(Utils.getToken(this));
        //光标位置为文本长度
        phoneEdit.setSelection(phoneEdit.getText().toString().length());
        setupPasswordToggle();
        setupToolbar();
        setTextSizes();
        // Computed by hand because the watchers are attached only below, so setText above did not
        // update the flag; for example, a prefilled 11-character value starts valid.
        phoneValid = phoneEdit.getText().toString().length() == 11;
        // The button starts faded and with no click listener, replacing the one set above, because
        // password and code are still empty.
        setLoginButtonState(disabledAlpha, null);
        bindTextWatchers();
        // Hidden even when the phone was prefilled; it appears with the next edit of the phone
        // text.
        deleteImage.setVisibility(View.GONE);

    }


    /**
     * 绑定 TextWatcher —— 输入监听
     */
    private void bindTextWatchers() {
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only length is checked: any 11 characters count as a valid phone, while 10 or 12
                // do not.
                phoneValid = s.toString().length() == 11;
                if (s.toString().length() > 0) {
                    deleteImage.setVisibility(View.VISIBLE);
                } else {
                    deleteImage.setVisibility(View.GONE);
                }
                // Same three-flag check as in the other watchers; passing this activity as the
                // listener enables clicks, and null disables them.
                if (passwordFilled && codeFilled && phoneValid) {
                    setLoginButtonState(enabledAlpha, ForgetPassActivity.this);
                } else {
                    setLoginButtonState(disabledAlpha, null);
                }
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts, so one character is enough.
                passwordFilled = s.toString().length() > 0;

                if (passwordFilled && codeFilled && phoneValid) {
                    setLoginButtonState(enabledAlpha, ForgetPassActivity.this);
                } else {
                    setLoginButtonState(disabledAlpha, null);
                }
            }
        });
        // The code watcher sets codeFilled from emptiness alone; code length is not checked.
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                codeFilled = s.toString().length() > 0;
                if (passwordFilled && codeFilled && phoneValid) {
                    setLoginButtonState(enabledAlpha, ForgetPassActivity.this);
                } else {
                    setLoginButtonState(disabledAlpha, null);
                }
            }
        });
    }

    /**
     * 根据屏幕适配设置TextView文字大小
     */
    private void setTextSizes() {
        ViewCalculateUtil.setTextViewSize(phoneEdit, 16);
        ViewCalculateUtil.setTextViewSize(passwordEdit, 16);
        ViewCalculateUtil.setTextViewSize(codeEdit, 16);
        ViewCalculateUtil.setTextViewSize(getCodeText, 14);
        ViewCalculateUtil.setTextViewSize(loginButton, 16);
    }

    /**
     * 验证码倒计时
     */
    private void startCountDown() {
        // Cancels a running timer first, so two countdowns never write to the same TextView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 90 000 ms in total, with a tick every 1 000 ms. Each tick shows the whole seconds left
        // by integer division, so 45 600 ms shows 45.
        countDownTimer = new CountDownTimer(90000, 1000) {

            @Override
            public void onFinish() {
                getCodeText.setText("重新发送");
                getCodeText.setClickable(true);
                getCodeText.setTextColor(getResources().getColor(R.color.code));
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeText.setText((millisUntilFinished / 1000) + "s后获取");
                // Keeps the link unclickable for the whole countdown; onFinish makes it clickable
                // again with a new label and color.
                getCodeText.setClickable(false);
                getCodeText.setTextColor(getResources().getColor(R.color.divide_gray_color1fa1));
            }
        };
        countDownTimer.start();
    }

    /**
     * 设置返回控件
     */
    private void setupToolbar() {
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 点击事件处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_login:
                phone = phoneEdit.getText().toString();
                // The button is clickable only when all three flags hold, but the fields are read
                // again here, and an empty value stops the request with a toast.
                if (phone.isEmpty()) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_LONG).show();
                    return;
                }
                newPassword = passwordEdit.getText().toString();
                if (newPassword.isEmpty()) {
                    CustomToastUtil.showToastText(this, "请输入新密码");
                    return;
                }
                code = codeEdit.getText().toString();
                if (code.isEmpty()) {
                    CustomToastUtil.showToastText(this, "请输入验证码");
                    return;
                }
                modifyPassword(phone, newPassword, code);
                break;
            case R.id.text_getcode:
                // Only emptiness is checked here, not the 11-character rule, so a code can be
                // requested for a shorter number.
                phone = phoneEdit.getText().toString();
                if (phone.isEmpty()) {
                    Toast.makeText(this, "请输入手机号码", Toast.LENGTH_LONG).show();
                    return;
                }
                sendSms(phone, smsType);
                break;
            case R.id.iv_delete:
                // Clearing the text fires the phone watcher, which hides this image again and
                // disables the submit button.
                phoneEdit.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 密码显示隐藏
     */
    private void setupPasswordToggle() {

        codeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("wh","setOnCheckedChangeListener isChecked " +  isChecked);
                // Checked masks the password; unchecked shows it in plain text.
                if (isChecked) {
                    passwordEdit.setTransformationMethod(
                        PasswordTransformationMethod.getInstance());
                } else {
                    passwordEdit.setTransformationMethod(
                        HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * 设置登录按钮的状态
     *
     * @param alpha    透明度
     * @param listener listener
     */
    private void setLoginButtonState(int alpha, ForgetPassActivity listener) {
        // Alpha changes only the look; the listener argument decides whether taps reach onClick,
        // since null removes it.
        loginButton.getBackground().setAlpha(alpha);
        loginButton.setOnClickListener(listener);
    }

    /**
     * The countdown starts only after a successful response; on error the throwable's message is
     * logged and the link stays clickable for another try.
     */
    public void sendSms(String phone, String smsTpye) {
        AccountSendSmsLoad.getInstance().sendSmsInfo(phone, smsTpye)
            .subscribe(new Action1<AddCommentUps>() {
                @Override
                public void call(AddCommentUps addCommentUps) {
                    Toast.makeText(ForgetPassActivity.this, "已发送", Toast.LENGTH_LONG).show();
                    startCountDown(); // 开始倒计时
                    LogUtil.log("wh", "addCommentUps " + addCommentUps.toString());
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtil.log("wh", "LoginActivity " + throwable.getMessage());
                }
            });
    }

    /**
     * Sends phone, new password and code to the reset request in that order.
     */
    private void modifyPassword(String phone, String newPassword, String code) {
        ModifyPasswordLoad.getInstance().resetPassword(phone, newPassword, code)
            .subscribe(new Action1<AddCommentUps>() {
                @Override
                public void call(AddCommentUps addCommentUps) {
                    CustomToastUtil.showToastText(ForgetPassActivity.this, addCommentUps.getMsg());
                    // The response message is shown every time; only status "2000" opens
                    // LoginActivity and closes this screen, and any other status leaves the form
                    // as it is.
                    if (addCommentUps.getStatus().equals("2000")) {
                        Intent intent = new Intent(ForgetPassActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Failures are only logged, with no message to the user.
                    LogUtil.log("wh", "ForgetPassActivity " + throwable.getMessage());
                }
            });
    }

}
