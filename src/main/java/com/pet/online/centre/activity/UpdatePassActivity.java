/*
 * Lets a logged-in user change their password, using an SMS code sent to the phone bound to the
 * account. The account arrives as a sticky EventBus event in getUserInfo, and initViews then takes
 * the token and phone from it and shows the number masked. Text watchers on the password and code
 * fields enable the submit button only while both are non-empty. A send-code tap requests an SMS
 * and, on success, starts a 90-second countdown that blocks resending. A successful submit opens
 * the login screen, stores a blanked, logged-out account and closes this screen.
 */
package com.pet.online.centre.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.loads.AccountModifyPasswordLoad;
import com.pet.online.login.activity.LoginActivity;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.login.load.AccountSendSmsLoad;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.LoginUtil;
import com.pet.online.view.ToolBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class UpdatePassActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.toobar_update)
  ToolBar toobarUpdate;
  @BindView(R.id.text_proving_phone)
  TextView textProvingPhone;
  @BindView(R.id.edit_proving_code)
  EditText editProvingCode;
  @BindView(R.id.btn_proving)
  Button btnProving;
  @BindView(R.id.ll_proving_phone)
  LinearLayout llProvingPhone;
  /**
   * Base text size passed to ViewCalculateUtil. The code link is the only view sized differently,
   * at 14.
   */
  int textSize = 16;
  TextView textProvingCode;
  EditText editProvingPass;
  private String phone;
  private UserAccount userAccount;
  private String token;
  /**
   * codeFilled and passFilled track whether each field is non-empty. Each watcher writes its own
   * flag and reads the other one.
   */
  private boolean codeFilled;
  private boolean passFilled;
  private CountDownTimer countDownTimer;
  /**
   * Background alphas for the submit button: 255 is fully opaque (enabled), 100 is dimmed
   * (disabled).
   */
  private int enabledAlpha = 255;
  private int disabledAlpha = 100;
  /**
   * Sent with the phone in every SMS request made from this screen.
   */
  private String smsType = "SMS_TYPE_UPDATE";

  /**
   * Reads token and phone from userAccount, which only getUserInfo sets, so the sticky account
   * event must already have been delivered.
   */
  private void initViews() {
    textProvingCode = (TextView) findViewById(R.id.text_proving_code);
    textProvingCode.setOnClickListener(this);
    editProvingPass = (EditText) findViewById(R.id.edit_proving_pass);
    toobarUpdate.setTitle("修改密码");
    token = userAccount.getToken();
    phone = userAccount.getPhone();
    StringBuffer buffer = new StringBuffer();
    // Masks the middle four digits: a phone of "12345678901" shows as "123****8901". When the
    // phone is a single character or empty, the label is left blank.
    if (phone.length() > 1) {
      buffer.append("当前绑定手机号：");
      buffer.append(phone.substring(0, 3));
      buffer.append("****");
      buffer.append(phone.substring(7));
    }
    textProvingPhone.setText(buffer.toString());
    toobarUpdate.setLeftListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * Builds an account with every field blank and isLogin set to "false", then writes it both to
   * the local history store and through LoginUtil, so both sources report the user as logged out.
   */
  private void clearLoginState() {
    UserAccount userAccount = new UserAccount();
    userAccount.setAccountId("");
    userAccount.setPhone("");
    userAccount.setGender("");
    userAccount.setJob("");
    userAccount.setExtra("");
    userAccount.setBirthday("");
    userAccount.setToken("");
    userAccount.setFirstLogin("");
    userAccount.setHeadImg("");
    userAccount.setNickName("");
    userAccount.setIsLogin("false");
    userAccount.setId("");
    PetHistoryDao historyDao = new PetHistoryDao(this);
    historyDao.updateLogin(userAccount);
    LoginUtil.getInstance().postUserAccount(this, userAccount);
  }

  private void applyViewSizes() {
    UIUtils.getInstance(this);
    ViewCalculateUtil.setTextViewSize(textProvingPhone, textSize);
    ViewCalculateUtil.setTextViewSize(editProvingPass, textSize);
    ViewCalculateUtil.setTextViewSize(textProvingCode, 14);
    ViewCalculateUtil.setTextViewSize(editProvingCode, textSize);
    ViewCalculateUtil.setTextViewSize(btnProving, textSize);
  }

  //倒计时
  private void startCountdown() {
    // Counts down 90000 ms in 1000 ms ticks. Each tick shows the whole seconds left and keeps the
    // link unclickable until onFinish restores it.
    countDownTimer = new CountDownTimer(90000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Integer division floors the value: 45600 ms remaining shows as "45s后获取".
        textProvingCode.setText((millisUntilFinished / 1000) + "s后获取");
        textProvingCode.setClickable(false);
        textProvingCode.setTextColor(getResources().getColor(R.color.divide_gray_color1fa1));
      }

      @Override
      public void onFinish() {
        textProvingCode.setText("重新发送");
        textProvingCode.setClickable(true);
        textProvingCode.setTextColor(getResources().getColor(R.color.code));
      }
    };
    countDownTimer.start();
  }

  /**
   * Sticky with MAIN thread mode, so an account posted before register is delivered as soon as
   * register runs, on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void getUserInfo(UserAccount userAccount) {
    this.userAccount = userAccount;
  }

  @Override
  protected int initLayoutId() {
    return R.layout.activity_update_pass;
  }

  @Override
  protected void initData() {
    ButterKnife.bind(this);
    // Registering here is what delivers the sticky account that initViews later reads.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void initView() {
    initViews();
    addTextWatchers();
    applyViewSizes();
    // Starts with the submit button dimmed and no listener, since both fields are empty.
    setSubmitEnabled(disabledAlpha, null);
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // This branch is only reachable while setSubmitEnabled has attached this activity as the
      // button's listener. That happens only when both fields are non-empty.
      case R.id.btn_proving:
        // The request keys are token, phoneVO, passwordVO and smsVO. The password and code are
        // sent exactly as typed.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("phoneVO", phone);
        hashMap.put("passwordVO", editProvingPass.getText().toString());
        hashMap.put("smsVO", editProvingCode.getText().toString());
        submitPasswordChange(hashMap);
        break;
      case R.id.text_proving_code:
        requestSmsCode(phone, smsType);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels the countdown so its ticks stop updating views after the screen is destroyed.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  private void addTextWatchers() {
    editProvingPass.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Recomputes this field's flag on every edit. The button is enabled only when this field
        // and the code field are both non-empty, and disabled otherwise.
        passFilled = s.toString().length() > 0;
        if (s.toString().length() > 0 && codeFilled) {
          setSubmitEnabled(enabledAlpha, UpdatePassActivity.this);
        } else {
          setSubmitEnabled(disabledAlpha, null);
        }
      }
    });
    editProvingCode.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        codeFilled = s.toString().length() > 0;
        if (s.toString().length() > 0 && passFilled) {
          setSubmitEnabled(enabledAlpha, UpdatePassActivity.this);
        } else {
          setSubmitEnabled(disabledAlpha, null);
        }
      }
    });
  }

  /**
   * Passing null as the listener removes click handling entirely, so a dimmed button ignores taps
   * rather than just looking disabled.
   */
  private void setSubmitEnabled(int alpha, UpdatePassActivity updatePassActivity) {
    btnProving.getBackground().setAlpha(alpha);
    btnProving.setOnClickListener(updatePassActivity);
  }

  public void requestSmsCode(String phone, String smsType) {
    AccountSendSmsLoad.getInstance().sendSmsInfo(phone, smsType).subscribe(new Action1<AddCommentUps>() {
      @Override
      public void call(AddCommentUps accountSendSms) {
        // Only a status equal to "2000" starts the countdown. Any other status shows the server's
        // message, and the link stays clickable.
        if (accountSendSms.getStatus().equals("2000")) {
          startCountdown();
          CustomToastUtil.showToastText(UpdatePassActivity.this, "已发送");
        } else {
          CustomToastUtil.showToastText(UpdatePassActivity.this, accountSendSms.getMsg());
        }
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        // Network or parsing failures are only logged. The user sees no toast and no countdown.
        LogUtil.log("wh", "LoginActivity " + throwable.getMessage());
      }
    });
  }

  private void submitPasswordChange(HashMap<String, String> hashMap) {
    AccountModifyPasswordLoad modifyPasswordLoad = AccountModifyPasswordLoad.getInstance();
    modifyPasswordLoad.modifyPassword(hashMap).subscribe(new Action1<AddCommentUps>() {
      @Override
      public void call(AddCommentUps changePwdBean) {
        // On success, the login screen is started before the stored account is blanked and this
        // screen finishes.
        if (changePwdBean.getStatus().equals("2000")) {
          CustomToastUtil.showToastText(UpdatePassActivity.this, "修改成功");
          Intent intent = new Intent(UpdatePassActivity.this, LoginActivity.class);
          startActivity(intent);
          clearLoginState();
          finish();
        } else {
          CustomToastUtil.showToastText(UpdatePassActivity.this, changePwdBean.getMsg());
        }
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        LogUtil.log("wh", "修改密码=" + throwable.getMessage());
      }
    });
  }
}
