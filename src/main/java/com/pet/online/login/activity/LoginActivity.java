/*
 * Drives the login screen in two modes chosen by the intent's "type" extra. Normal mode offers
 * SMS-code or password login plus WeChat, Weibo and QQ buttons; bind mode attaches a phone number
 * to a third-party account. Text watchers and the agreement checkbox keep flags that dim the
 * submit button and detach its listener until the inputs are complete. Login replies are stored
 * through saveLoginResult, and the screen then closes or opens a follow-up screen with request
 * code 2. A successful third-party authorization opens a second instance of this activity in bind
 * mode, and its RESULT_OK comes back through onActivityResult.
 */
package com.pet.online.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.mobalication.update_version.helper.SPHelper;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.bean.acticlecomment.AddCommentUps;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.dialog.WaitDialog;
import com.pet.online.event.PetLoactionEvent;
import com.pet.online.glides.GlideImageLoader;
import com.pet.online.login.bean.AccountLoginVerifyBean;
import com.pet.online.login.bean.PetPlatFormBean;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.login.load.AccountLoginVerifyLoad;
import com.pet.online.login.load.AccountSendSmsLoad;
import com.pet.online.sdl.PetHistoryDao;
import com.pet.online.util.PetStatusBarUtil;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;
import com.pet.online.util.LoginUtil;
import com.pet.online.util.SystemUtil;
import com.pet.online.util.Utils;
import com.pet.online.view.ToolBar;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;

import org.apache.http.conn.util.InetAddressUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Third-party account passed in as the "platform" extra; it is set only in bind mode, where
     * showBindPhoneMode reads its user id, name and icon.
     */
    private PetPlatFormBean platformBean;


    /**
     * Phone field; its watcher shows or hides ivDelete and saves the number to the "pet"
     * preferences once it is exactly 11 characters long.
     */
    @BindView(R.id.edit_phome)
    EditText edtphome  ;
    /**
     * SMS code field; the code counts as complete only at exactly six characters.
     */
    @BindView(R.id.edit_code)
    EditText edtCode;
    @BindView(R.id.textView_mima)
    TextView textViewMima;
    /**
     * Send-code label; after a successful send it counts down for 90 seconds and cannot be
     * clicked.
     */
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.text_xieyi)
    TextView textXieyi;
    /**
     * Agreement checkbox; isAgree mirrors it, and the SMS path refuses to submit while it is
     * unchecked.
     */
    @BindView(R.id.checkbox_login)
    CheckBox checkBox;
    /**
     * Submit button; setLoginButtonAlpha both dims it and swaps its click listener, so it reacts
     * only while the inputs are complete.
     */
    @BindView(R.id.but_login_bac)
    TextView btnLogin;
    @BindView(R.id.tv_info)
    TextView textView;
    @BindView(R.id.login_logo_image)
    ImageView ivLogin;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.login_close_imag)
    ImageView loginCloseImag;
    @BindView(R.id.fl_code)
    FrameLayout flCode;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_wex)
    ImageView ivWex;
    @BindView(R.id.iv_weib)
    ImageView ivWeib;
    /**
     * Mode switch whose text doubles as state: it reads 短信登录 while the password form is shown, and
     * the submit handler checks that text.
     */
    @BindView(R.id.textVie_passlogin)
    TextView passLogin;
    /**
     * SMS-code row and password row; the mode switch always shows exactly one of them.
     */
    @BindView(R.id.relative_code)
    RelativeLayout relativeCode;
    @BindView(R.id.relative_password)
    RelativeLayout relative_password;
    @BindView(R.id.relative_laing)
    RelativeLayout relative_laing;
    @BindView(R.id.text_password)
    TextView textPassword;
    @BindView(R.id.edit_passwor)
    EditText editPasswor;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    /**
     * Toolbar shown only in bind mode, where its back action returns to normal login.
     */
    @BindView(R.id.toolbar_login)
    ToolBar toobar;
    @BindView(R.id.fl_close)
    FrameLayout fl_close;

    @BindView(R.id.bottom_login)
    RelativeLayout bottom_login;
    @BindView(R.id.line1)
    LinearLayout line1;


    /**
     * 等待对话框
     */
    private WaitDialog waitDialog;
    /** 是否允许第三方，默认无限制 */
    private int allowThirdLogin;
    /** 倒计时 */
    CountDownTimer codeTimer;
    /**
     * Input flags kept by the watchers; the button is enabled only when phone and agreement are
     * true and either the code or the password is true.
     */
    private boolean isTelephone=false;
    private boolean isCode=false;
    private boolean isAgree=false; //同意协议
    private boolean isPassword=false;

    /**
     * Background alpha of the submit button on the 0–255 scale: 255 is fully opaque when enabled,
     * 100 is dimmed when disabled.
     */
    private int smsLogin_able_alpha=255;
    private int smsLogin_disable_alpha=100;
    
    private int loginType = 0;  //0=短信、1=绑定手机号、2=微信、3=QQ、4=密码
    /**
     * Platform user id in bind mode; it is attached to the login bean under a field chosen by
     * loginType and cleared when leaving bind mode.
     */
    private String openId = "";
    /**
     * Request bean for the current login; bind mode replaces it with the "logininfo" extra, and it
     * is rebuilt from the inputs before each SMS or bind submit.
     */
    private AccountLoginVerifyBean verifyBean = new AccountLoginVerifyBean();

    /**IPv4地址 */
    private String ipv4Address = "";
    /**IPv6地址 */
    private String ipv6Address = "";

    /** 0=普通登录、1=绑定手机号*/
    private int type=0;
    /**
     * Location from PetLoactionEvent, empty until the event arrives; package-visible so that
     * LoginImRegisterSuccess can read it.
     */
    String longitude ="";
    String latitude = "";


    /**
     * Sticky subscription, so the last location posted before register in initData is delivered at
     * once; this handler stores it on the main thread.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getLoaction(PetLoactionEvent event) {
        longitude = event.getLng();
        latitude =event.getLat();
    }
    /**
     * Second subscriber for the same event, on a background thread; it writes the same values and
     * logs them.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.BACKGROUND)
    public void getLoactions(PetLoactionEvent event) {
        longitude = event.getLng();
        latitude =event.getLat();
        LogUtil.log("LoginActivity","lng = "+longitude+" lat = "+latitude);

    }


    @Override
    protected int initLayoutId() {
        return R.layout.activity_login;
    }


    /**
     * Registers with EventBus so the sticky location arrives before any login bean is built. It
     * then reads the mode, and in bind mode restores the pending login bean and the platform info
     * that showBindPhoneMode needs.
     */
    @Override
    protected void initData() {
        PetStatusBarUtil.setTranslucentStatusBar(this, getResources().getColor(R.color.transparent));
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type",0); //0=普通登录 1=第三方登录后绑定手机号
        if (type == 1){
            //绑定手机号
            verifyBean = (AccountLoginVerifyBean) getIntent().getSerializableExtra("logininfo");//登录参数
            platformBean = (PetPlatFormBean) getIntent().getSerializableExtra("platform");    //第三方平台信息

        }
    }

    /**
     * Depends on type and platformBean already being read in initData. The watchers are attached
     * after the mode setup, so text written by fillPhoneFromDevice does not fire them, while the
     * saved phone set later does.
     */
    @Override
    protected void initView() {
        if (type==0)
            showNormalLoginMode();
        else if (type==1)
            showBindPhoneMode();
        textXieyi.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        textCode.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        // The clear icon stays hidden until the phone watcher sees text.
        ivDelete.setVisibility(View.GONE);
        if(codeTimer!=null){
            codeTimer.cancel();
            textCode.setText("获取验证码");
        }

        addInputWatchers();

        // A phone saved by the phone watcher overrides the value written by fillPhoneFromDevice;
        // "-1" means nothing has been saved yet.
        SharedPreferences share = getSharedPreferences("pet",MODE_PRIVATE);
        String phone = share.getString("phone","-1");
        if (!phone.equals("-1")){
            edtphome.setText(phone);
            edtphome.setSelection(phone.length());
        }

        // After sizing, the button starts dimmed and the listener just attached is removed again,
        // so the button stays inert until the watchers enable it.
        setTextSizes();
        //不可点击
        setLoginButtonAlpha(smsLogin_disable_alpha,null);
        textCode.setTextColor(getResources().getColor(R.color.code));

    }
    

   

  /**
   * Request code 2 covers the bind-mode copy of this activity, the invite-code screen and the
   * first-login home screen. When any of them returns RESULT_OK, the result is passed on and this
   * screen closes too, so the whole chain unwinds.
   */
  @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Click dispatcher for every view that has this activity as its listener; the submit button
     * reaches it only while setLoginButtonAlpha has enabled it.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.fl_close:
                finish();
                break;
            case R.id.login_close_imag: //短信登录关闭
                finish();
                break;
            // Password path: loginType 4 and the switch text 短信登录 are both set by the mode switch,
            // and the agreement box is not checked on this path.
            case R.id.but_login_bac:
                //密码登录
                if (loginType==4 && passLogin.getText().equals("短信登录")){
                    if (edtphome.getText().toString().isEmpty()){
                        Toast.makeText(LoginActivity.this,"请输入电话号码",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (editPasswor.getText().toString().isEmpty()){
                        Toast.makeText(LoginActivity.this,"请输入密码",Toast.LENGTH_LONG).show();
                        return;
                    }
                    loginWithPassword(edtphome.getText().toString(),editPasswor.getText().toString());
                }else {
                    if (edtphome.getText().toString().isEmpty()){
                        Toast.makeText(LoginActivity.this,"请输入电话号码",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (edtCode.getText().toString().isEmpty()){
                        Toast.makeText(LoginActivity.this,"请输入验证码",Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!checkBox.isChecked()){
                        Toast.makeText(LoginActivity.this,"请阅读协议",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The flags are stricter than the checks above: for example, a five-digit code
                    // passes the empty check but leaves isCode false, so nothing is sent.
                    if (isTelephone && isCode && isAgree){
                        // Each case builds a fresh bean from the inputs, and cases 1–3 also attach
                        // openId under a field specific to the login type; any other loginType
                        // sends nothing.
                        switch (loginType){
                            case 0:
                                verifyBean = buildLoginBean();
                                loginWithVerify(verifyBean,loginType);
                                break;
                            case 1:
                                verifyBean = buildLoginBean();
                                verifyBean.setOpenBId(openId);
                                loginWithVerify(verifyBean,loginType);
                                break;
                            case 2:
                                verifyBean = buildLoginBean();
                                verifyBean.setOpenWId(openId);
                                loginWithVerify(verifyBean,loginType);
                                break;
                            case 3:
                                verifyBean = buildLoginBean();
                                verifyBean.setOpenQId(openId);
                                loginWithVerify(verifyBean,loginType);
                                break;
                        }
                    }
                }
                break;
            case R.id.text_code:
                String sendSmsTelephone = edtphome.getText().toString();
                if (sendSmsTelephone.isEmpty()){
                    Toast.makeText(LoginActivity.this,"请输入电话号码",Toast.LENGTH_LONG).show();
                    return;
                }
                // The number must pass Utils.isPhoneNumber before the label is greyed and the
                // request is sent.
                if (!Utils.isPhoneNumber(sendSmsTelephone)){
                    Toast.makeText(LoginActivity.this,"请输入正确的手机号",Toast.LENGTH_LONG).show();
                    return;
                }
                textCode.setTextColor(getResources().getColor(R.color.gray));
                // Requested with the type "SMS_TYPE_LOGIN"; the grey colour stays until a
                // successful send starts the countdown.
                sendSmsCode(sendSmsTelephone,"SMS_TYPE_LOGIN");
                break;
            case R.id.text_xieyi:
                startActivity(new Intent(LoginActivity.this,Activity_XieYi.class));
                break;
            case R.id.iv_delete:
                // Clearing the field fires the phone watcher, which hides this icon and disables
                // the button.
                edtphome.setText("");
                break;
                //忘记密码
            case R.id.textView_mima:
                //忘记密码的界面
                startActivity(new Intent(this,ForgetPassActivity.class));
                break;
            // Toggles on the label text: switching to password mode sets loginType 4, and
            // switching back clears the password and restores loginType 0.
            case R.id.textVie_passlogin:
                //登录方式的切换
                if (passLogin.getText().equals("密码登录")){
                    passLogin.setText("短信登录");
                    relativeCode.setVisibility(View.GONE);
                    relative_password.setVisibility(View.VISIBLE);
                    loginType = 4;
                }else {
                    passLogin.setText("密码登录");
                    relativeCode.setVisibility(View.VISIBLE);
                    relative_password.setVisibility(View.GONE);
                    editPasswor.setText("");
                    loginType = 0;//短信登录

                }
                break;
            //微信登录
            case R.id.iv_wex:

                // removeAccount(false) drops any cached WeChat authorization so showUser asks
                // again; a success hands the platform to startThirdPartyLogin with type 2.
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);//微信
                platform.removeAccount(false);
                platform.SSOSetting(false);
                //设置授权事件回调
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(final Platform authPlatform, int i, HashMap<String, Object> hashMap) {
                        // The platform callback may arrive on another thread, so the bind screen
                        // is started from a task posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //在主线程操作
                                startThirdPartyLogin(authPlatform,2);
                            }
                        });
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }
                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
                // isClientValid()判断微信客户端是否存在
                if (!platform.isClientValid()) {
                    // This toast only warns; authorization is still attempted when the client
                    // check fails.
                    Toast.makeText(LoginActivity.this, "请查看是否安装微信"+platform.isClientValid(), Toast.LENGTH_LONG).show();
                }
                // A still valid authorization ends the click here, before showUser is called, so
                // no callback and no bind screen follow.
                if (platform.isAuthValid()) {
                    //已经授权过了
                    Toast.makeText(LoginActivity.this, "已经授权过了", Toast.LENGTH_LONG).show();
                    return;
                }
                // Starts authorization and the user-info fetch; a success ends in onComplete
                // above.
                platform.showUser(null);
                break;
            //微博登录
            case R.id.iv_weib:
                Platform platform2 = ShareSDK.getPlatform(SinaWeibo.NAME);//微博
                // The Weibo authorization is removed only when it is currently valid, so this path
                // always reaches showUser.
                if (platform2.isAuthValid()) {
                    platform2.removeAccount(true);
                }
                platform2.SSOSetting(false);
                //设置授权事件回调
                platform2.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        startThirdPartyLogin(platform,3);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        // 取消的回调，arg:平台对象 arg1:表示当前的动作
                        LogUtil.log("platform","onCancel platform="+platform.getDevinfo("SinaWeibo"));
                        // Shows the numeric action code of the cancelled operation.
                        Toast.makeText(LoginActivity.this, i + "", Toast.LENGTH_LONG).show();
                    }
                });
                // Gives ShareSDK this activity as the host for the Weibo authorization before
                // showUser runs.
                ShareSDK.setActivity(LoginActivity.this);
                platform2.showUser(null);
                break;
                //qq登录
            case R.id.iv_qq:
                Platform platform1 = ShareSDK.getPlatform(QQ.NAME);//QQ
                platform1.removeAccount(false);
                platform1.SSOSetting(false);
                //设置授权事件回调
                platform1.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        startThirdPartyLogin(platform,3);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
                platform1.isClientValid();
                // As with WeChat, a still valid authorization ends the click without calling
                // showUser.
                if (platform1.isAuthValid()) {
                    //已经授权过了
                    Toast.makeText(LoginActivity.this, "已经授权过了", Toast.LENGTH_LONG).show();
                    return;
                }
                platform1.showUser(null);
                break;
        }

    }

    /**
     * 启动等待对话框
     */
    private void showWaitDialog(){
        // Creates the dialog lazily and reuses it, so callers can call setMessage right after
        // this.
        if (waitDialog == null){
            waitDialog = new WaitDialog(this);
        }
        waitDialog.show();
    }
    /**
     * Does nothing if the dialog was never created.
     */
    private void dismissWaitDialog(){
        if (waitDialog != null){
            waitDialog.dismiss();
        }
    }

    /**
     * Cancels the current countdown so its ticks stop touching views of a destroyed screen, and
     * removes the EventBus subscribers registered in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeTimer!=null){
            codeTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    /**
     * Uses the current code and phone inputs with an empty recommendation code.
     */
    private AccountLoginVerifyBean buildLoginBean(){
        return createLoginBean(edtCode.getText().toString(),edtphome.getText().toString(),"");
    }

    /**
     * Returns the value stored under the ANDROID_ID key; createLoginBean treats any exception as
     * having no id.
     */
    private String getAndroidId() {
        String androidID = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidID;
    }


    //检测输入情况
    private void addInputWatchers() {
        // Four listeners keep isTelephone, isCode, isAgree and isPassword current and recompute
        // the button state after every change, each checking its own combination of flags.
        edtphome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the ternary's condition is the constant true, this amounts to checking
                // that the field is non-empty.
                isTelephone = true ? s.toString().length()>0 : false;
                if (isTelephone){
                    ivDelete.setVisibility(View.VISIBLE);
                }else {
                    ivDelete.setVisibility(View.GONE);
                }
                // Enabled when phone and agreement hold and either a code or a password is
                // present.
                if (isTelephone && isAgree && (isCode||isPassword)){
                    setLoginButtonAlpha(smsLogin_able_alpha,LoginActivity.this);
                }else {
                    setLoginButtonAlpha(smsLogin_disable_alpha,null);
                }
                // Only input of exactly 11 characters is stored, synchronously with commit, for
                // initView to prefill next time.
                if (s.toString().length() == 11){
                    SharedPreferences share = getSharedPreferences("pet",MODE_PRIVATE);
                    SharedPreferences.Editor editor = share.edit();	//获取编辑器
                    editor.putString("phone",s.toString());
                    editor.commit();	//提交修改
                }
            }
        });
        edtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // True only at exactly six characters: "12345" or "1234567" both give false.
                isCode = true ? s.toString().length()==6 :false;
                // Unlike the phone watcher, this one enables the button through the code alone,
                // not through the password.
                if (isCode && isAgree && isTelephone){
                    setLoginButtonAlpha(smsLogin_able_alpha,LoginActivity.this);
                }else {
                    setLoginButtonAlpha(smsLogin_disable_alpha,null);
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
                // Checking the box enables the button when the phone is present and either the
                // code or the password is complete; unchecking always disables it.
                if ((isChecked && isCode && isTelephone)||(isChecked && isTelephone && isPassword)){
                    setLoginButtonAlpha(smsLogin_able_alpha,LoginActivity.this);
                }else {
                    setLoginButtonAlpha(smsLogin_disable_alpha,null);
                }
            }

        });

        //密码
        editPasswor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //密码默认开始默认为false，当有字符的时候为true
                isPassword = true ? s.toString().length() > 0 : false;
                //当密码有值的时候，判断是否同意协议。
                if (isPassword && isTelephone && isAgree){
                    setLoginButtonAlpha(smsLogin_able_alpha,LoginActivity.this);
                }else {
                    setLoginButtonAlpha(smsLogin_disable_alpha,null);
                }
            }
        });
    }

    /**
     * Requires platformBean, which only initData sets in bind mode; loginWithVerify also calls
     * this on status "-1" outside SMS mode. It sets loginType 1 so a submit attaches openId as the
     * bind id, hides the close button, the third-party row and relative_laing, and shows the
     * platform name and avatar.
     */
    private void showBindPhoneMode(){

        openId = platformBean.getUserId();
        loginType = 1;
        toobar.setVisibility(View.VISIBLE);
        toobar.setTitle("绑定手机号");
        toobar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back leaves bind mode without finishing the activity: loginType and openId are
                // reset and the normal layout is restored.
                loginType = 0;
                openId = "";
                showNormalLoginMode();
            }
        });
        fl_close.setVisibility(View.INVISIBLE);
        bottom_login.setVisibility(View.GONE);
        relative_laing.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(platformBean.getUserName());
        btnLogin.setText("提交");

        new GlideImageLoader().displayImage(this,platformBean.getUserIcon(),ivLogin);
    }

    /**
     * Restores the normal layout and wires the close, forgot-password, mode-switch and third-party
     * listeners, which bind mode never sets. It also refills the phone from Utils.getToken and
     * reads the IsAllowThirdLogin setting into allowThirdLogin.
     */
    private void showNormalLoginMode(){
        ivLogin.setImageResource(R.mipmap.logo_160px);
        textView.setVisibility(View.GONE);
        relative_laing.setVisibility(View.VISIBLE);
        toobar = findViewById(R.id.toolbar_login);
        toobar.setVisibility(View.GONE);
        fl_close.setOnClickListener(this);
        fl_close.setVisibility(View.VISIBLE);
        bottom_login.setVisibility(View.VISIBLE);
        fillPhoneFromDevice();
        textViewMima.setOnClickListener(this);
        passLogin.setOnClickListener(this);
        ivWex.setOnClickListener(this);
        ivQq.setOnClickListener(this);
        ivWeib.setOnClickListener(this);
        allowThirdLogin = SPHelper.getInt(this,"IsAllowThirdLogin","nolimit");
    }

    /**
     * 设置文字大小
     */
    private void setTextSizes(){
        ViewCalculateUtil.setTextViewSize(edtphome,16);
        ViewCalculateUtil.setTextViewSize(edtCode,16);
        ViewCalculateUtil.setTextViewSize(textCode,14);
        ViewCalculateUtil.setTextViewSize(textXieyi,12);
        ViewCalculateUtil.setTextViewSize(textViewMima,13);
        ViewCalculateUtil.setTextViewSize(passLogin,13);
        ViewCalculateUtil.setTextViewSize(textView3,13);
        ViewCalculateUtil.setTextViewSize(textView4,13);
        ViewCalculateUtil.setTextViewSize(btnLogin,16);
        ViewCalculateUtil.setTextViewSize(editPasswor,16);
    }

    /**
     * 获取本机IP，结果存入ipv4Address和ipv6Address
     *
     * @return 总是返回空字符串
     */
    public String getLocalIpAddress() {
        // Walks every interface and address, skipping loopback. Each IPv4 or IPv6 address found
        // overwrites its field, so the last of each kind wins, and the fields keep earlier values
        // when none is found. createLoginBean calls this and then reads the fields.
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface nif = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = nif.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                        LogUtil.log("inetAddress","获取手机Ip地址 ： "+inetAddress.getHostAddress());

                    // The try is per address, so a failure on one address skips only that address.
                    try {
                        if (!inetAddress.isLoopbackAddress()) {
                            if (InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                                ipv4Address = inetAddress.getHostAddress();

                            }
                            if (InetAddressUtils.isIPv6Address(inetAddress.getHostAddress())) {
                                ipv6Address = inetAddress.getHostAddress();
                                LogUtil.log("inetAddress","regIp6 "+ipv6Address);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Records the phone on verifyBean and sends the password login. Status "2000" means success;
     * any other status shows the server message and posts a blank logged-out account.
     */
    private void loginWithPassword(String phone,String password){
        verifyBean.setPhoneVO(phone);
        showWaitDialog();
        waitDialog.setMessage("正在登录...");
        AccountLoginVerifyLoad.getInstance().loginByPassword(phone,password).subscribe(
                new Action1<BaseBaenResult<UserAccount>>() {
                    @Override
                    public void call(BaseBaenResult<UserAccount> userAccountBaseBaenResult) {
                        dismissWaitDialog();
                        if (userAccountBaseBaenResult.getStatus().equals("2000")){ //登录成功

                            CustomToastUtil.showToastText(LoginActivity.this,"登录成功");
                            // When the server returns no accountId, the id field is copied into it
                            // before saving.
                            if (TextUtils.isEmpty(userAccountBaseBaenResult.getData().getAccountId())){
                                userAccountBaseBaenResult.getData().setAccountId(userAccountBaseBaenResult.getData().getId());
                            }
                            saveLoginResult(userAccountBaseBaenResult,"true",phone);
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            CustomToastUtil.showToastText(LoginActivity.this,userAccountBaseBaenResult.getMsg());
                            // On failure a logged-out placeholder account (isLogin "false", imFlag
                            // "2", other fields empty) is posted through LoginUtil, and the screen
                            // stays open with RESULT_CANCELED set.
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
                            userAccount.setIsIM("");
                            userAccount.setAccId("");
                            userAccount.setImFlag("2");
                            userAccount.setImToken("");
                            LoginUtil.getInstance().postUserAccount(LoginActivity.this,userAccount);
                            setResult(RESULT_CANCELED);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request errors only log and close the dialog, leaving the form ready for
                        // another try.
                        LogUtil.log("throwable","密码登录="+throwable.getMessage());
                        dismissWaitDialog();
                    }
                }
        );
    }


    //注册IM
    void registerIm(HashMap<String, String> map){
        // Posts the IM user map built by LoginImRegisterSuccess; both outcomes are only logged.
        AccountLoginVerifyLoad.getInstance().addPushUser(map).subscribe(new Action1<BaseBaenResult<String>>() {
            @Override
            public void call(BaseBaenResult<String> baseBaenResult) {
                LogUtil.log("LoginActivity",baseBaenResult.toString());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.log("LoginActivity","注册IM "+throwable.getMessage());
            }
        });
    }

    /**
     * Copies token, icon, user id and name from the authorized platform into a new bean; this
     * local shadows the field. It then opens another LoginActivity in bind mode with the current
     * verifyBean, whose result returns through onActivityResult with code 2.
     */
    private void startThirdPartyLogin(Platform authPlatform,int type){
        PetPlatFormBean platformBean = new PetPlatFormBean();

        platformBean.setLoginType(type);
        platformBean.setToken(authPlatform.getDb().getToken());
        platformBean.setUserIcon(authPlatform.getDb().getUserIcon());
        platformBean.setUserId(authPlatform.getDb().getUserId());
        platformBean.setUserName(authPlatform.getDb().getUserName());

        Intent intent = new Intent(LoginActivity.this,LoginActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("logininfo",verifyBean);
        intent.putExtra("platform",platformBean);
        startActivityForResult(intent,2);
    }


    //创建登录实体
    private AccountLoginVerifyBean createLoginBean(String smsVo,String phoneVo,String recomCode){
        // Refreshes ipv4Address and ipv6Address before they are copied below; only the fields are
        // used, not the return value.
        getLocalIpAddress();
        String device_imei = null;
        // Any exception while reading the id leaves device_imei null, and the bean is still built.
        try {
            device_imei = getAndroidId();
        }catch (Exception e){
        }
        AccountLoginVerifyBean accountLoginVerifyBean = new AccountLoginVerifyBean();
        accountLoginVerifyBean.setDeviceImei(device_imei);
        accountLoginVerifyBean.setDeviceNum(SystemUtil.getDeviceNum());
        accountLoginVerifyBean.setIpVest(SystemUtil.getIpVest(LoginActivity.this));
        // The coordinates are empty strings if no location event has arrived yet.
        accountLoginVerifyBean.setLatitude(latitude);
        accountLoginVerifyBean.setLongitude(longitude);
        accountLoginVerifyBean.setPhoneVest("");
        accountLoginVerifyBean.setRegIp4(ipv4Address);
        accountLoginVerifyBean.setRegIp6(ipv6Address);
        accountLoginVerifyBean.setRegVersion(SystemUtil.getAppVersion(LoginActivity.this));
        accountLoginVerifyBean.setXtVersion(SystemUtil.getSystemVersion());
        accountLoginVerifyBean.setSmsVO(smsVo);
        accountLoginVerifyBean.setPhoneVO(phoneVo);
        accountLoginVerifyBean.setRecomCode(recomCode);
        accountLoginVerifyBean.setDeviceType("2");
        return accountLoginVerifyBean;

    }


    /**
     * 设置登录按钮透明度
     * @param alpha 透明度
     * @param listener 设置监听，若传空则无点击效果
     */
    private void setLoginButtonAlpha(int alpha,LoginActivity listener){
        // Alpha is applied to the background drawable. The given listener replaces the button's
        // click listener, so passing null makes taps do nothing.
        btnLogin.getBackground().setAlpha(alpha);
        btnLogin.setOnClickListener(listener);
    }

    /**
     * Requests a code of the given type for the phone; only status "2000" starts the 90-second
     * countdown, and any other status shows the server message. Request errors just close the
     * dialog.
     */
    public void sendSmsCode(String smsVo,String smsType){
        showWaitDialog();
        AccountSendSmsLoad.getInstance().sendSms(smsVo,smsType).subscribe(new Action1<AddCommentUps>() {
            @Override
            public void call(AddCommentUps baseBaenResult) {
                dismissWaitDialog();
                if (baseBaenResult.getStatus().equals("2000")){
                    startCountDown();
                    CustomToastUtil.showToastText(LoginActivity.this,"已发送");
                }else {
                    CustomToastUtil.showToastText(LoginActivity.this,baseBaenResult.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
            }
        });
    }


    /**
     * Sends an SMS or third-party login and branches on status. "0" or "0000" saves the account
     * and opens the invite-code screen; "2000" saves it and either finishes or opens the
     * first-login screen. "-1" handles an unbound phone, and any other status is only logged.
     */
    public void loginWithVerify(AccountLoginVerifyBean bean, int type){
        showWaitDialog();
        waitDialog.setMessage("正在登录...");
        AccountLoginVerifyLoad.getInstance().login(bean,type).subscribe(new Action1<BaseBaenResult<UserAccount>>() {
            @Override
            public void call(BaseBaenResult<UserAccount> baseBaenResult) {
                dismissWaitDialog();
                if (baseBaenResult.getStatus().equals("0") || baseBaenResult.getStatus().equals("0000")){
                    saveLoginResult(baseBaenResult,"true",bean.getPhoneVO());
                    Intent shareLogin = new Intent(LoginActivity.this,PetUserYaoqingCodeActivity.class);
                    shareLogin.putExtra("data",baseBaenResult.getData());
                    startActivityForResult(shareLogin,2);
                }else if (baseBaenResult.getStatus().equals("2000")){  //登录成功
                    saveLoginResult(baseBaenResult,"true",bean.getPhoneVO());
                    String firstLogin = baseBaenResult.getData().getFirstLogin(); //是否第一次登录
                    // Finishes unless firstLogin is exactly "true". An empty or null value makes
                    // the first clause true and short-circuits; any other text makes the second
                    // clause true. Only "true" opens MyHomeActivity with the token.
                    if (TextUtils.isEmpty(firstLogin)&&!"null".equalsIgnoreCase(firstLogin) || !firstLogin.equals("true")){
                        setResult(RESULT_OK);
                        finish();
                    }else { //第一次登录
                        Intent intent = new Intent(LoginActivity.this, MyHomeActivity.class);
                        intent.putExtra("token",baseBaenResult.getData().getToken());
                        startActivityForResult(intent,2);
                    }
                }
                else if (baseBaenResult.getStatus().equals("-1")){ //未绑定手机号
                    // In SMS mode status "-1" only shows the message; in any other mode the screen
                    // switches to bind mode, which needs platformBean.
                    if (loginType == 0){ //短信登录:提示信息
                        CustomToastUtil.showToastText(LoginActivity.this,baseBaenResult.getMsg());
                    }else { //非短信登录状态去绑定手机号
                        showBindPhoneMode();
                    }
                }
                LogUtil.log("log -->>",baseBaenResult.toString());

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                dismissWaitDialog();
                LogUtil.log("Throwable","短信登录和第三方登录=throwable= "+throwable.getMessage());
            }
        });
    }

    /**
     * Changes the response's own data object, marking it logged in with the given phone, then
     * replaces the stored history record and posts the account through LoginUtil.
     */
    private void saveLoginResult(BaseBaenResult<UserAccount> baseBaenResult,String isLogin,String phone){
        baseBaenResult.getData().setIsLogin(isLogin);
        baseBaenResult.getData().setPhone(phone);
        saveUserHistory(baseBaenResult.getData());
        LoginUtil.getInstance().postUserAccount(this,baseBaenResult.getData());
    }

    private void saveUserHistory(UserAccount userAccount){
        //保存登录信息
        PetHistoryDao dao = new PetHistoryDao(this);
        //删除之前的信息
        dao.deleteLogin();
        //插入当前的登录信息
        dao.insertLogin(userAccount);
    }





    /**
     * 开始倒计时
     */
    private void startCountDown(){

        // Runs 90 000 ms with 1 000 ms ticks; each tick shows whole seconds left (45 500 ms shows
        // "45s后获取") and keeps the label unclickable until onFinish restores it.
        codeTimer = new CountDownTimer(90000,1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                textCode.setText(millisUntilFinished/1000+"s后获取");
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
        codeTimer.start();
    }


    /**
     * 自动填写手机号
     */
    private void fillPhoneFromDevice(){
        // Clears the code field and puts the result of Utils.getToken into the phone field; an
        // exception leaves the phone unchanged.
        edtCode.setText("");
        try {
            String token = Utils.getToken(this);
            edtphome.setText(token);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
