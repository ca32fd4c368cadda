/*
 * Hosts the app's main screen, where four bottom radio buttons switch between fragments that are
 * created on first use in the cl_content container, and the selected tab survives recreation
 * through the saved "position" value. When data loads, it reads the stored privacy choice and
 * shows a modal dialog if that value is empty or "2". One dialog button records a decline and
 * exits the process; the other records acceptance and starts the upgrade path. That path
 * initializes the AppUpgrade singleton, requests permissions, starts location on a background
 * thread and posts a background version check one second later on the shared handler, whose
 * pending posts onDestroy clears. Back presses send the user to the home screen instead of closing
 * the activity.
 */
package com.pet.online;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.mob.mobalication.update_version.AppUpgrade;
import com.mob.mobalication.update_version.AppUpgradeManager;
import com.mob.mobalication.update_version.AppUpgradePersistentHelper;
import com.pet.online.base.BaseChildActivity;
import com.pet.online.dialog.IDialog;
import com.pet.online.dialog.PetDialog;
import com.pet.online.fragments.MyFragment;
import com.pet.online.fragments.PetMassageFragment;
import com.pet.online.fragments.SelFragment;
import com.pet.online.fragments.StewardFragment;
import com.pet.online.ui.UIUtils;
import com.pet.online.ui.ViewCalculateUtil;
import com.pet.online.util.NoUnderLineSpan;
import com.pet.online.util.PermissionHelper;
import com.pet.online.util.PetLoactionUtil;
import com.wenming.library.util.LogUtil;

public class MainActivity extends BaseChildActivity {

    static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_social)
    RadioButton rbSocial;
    @BindView(R.id.rb_massage)
    RadioButton rbMassage;
    @BindView(R.id.rb_steward)
    RadioButton rbSteward;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    private boolean initialized;
    private boolean versionChecked;
    /**
     * Upgrade manager singleton; it stays null until initUpgrade runs, which is why finish checks
     * it before calling unInit.
     */
    AppUpgrade upgrade;
    /**
     * Selected tab index, 0 to 3 as used by showFragment; it is saved under "position" and is 0 on
     * a fresh instance.
     */
    private int currentTab;
    /**
     * Fragment currently visible in cl_content; showFragment hides it before showing another, and
     * it is null until the first showFragment call adds one.
     */
    private Fragment currentFragment = null;
    private SelFragment selFragment;
    private PetMassageFragment massageFragment;
    private StewardFragment stewardFragment;
    private MyFragment myFragment;
    /**
     * Set once showPrivacyDialog builds the dialog; while it is non-null, checkPrivacyPolicy does
     * nothing.
     */
    private PetDialog privacyDialog;

    /**
     * The post reads upgrade when it fires, so upgrade must already be set, which initUpgrade does
     * before reaching here through setPermission. If the activity is destroyed before the second
     * passes, onDestroy removes the pending post.
     */
    private void checkUpgradeDelayed() {

        handler.postDelayed(new Runnable() {
            public void run() {
                upgrade.checkLatestVersionBackground();
            }
        }, 1000L);
    }

    /**
     * Returns a new array on each call; it is the list handed to PermissionHelper.checkPermissions
     * with request code 120.
     */
    private String[] requiredPermissions() {
        return new String[]{
                "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS",
                "android.permission.CAMERA",
                "android.permission.ACCESS_WIFI_STATE",
                "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.CHANGE_WIFI_STATE",
                "android.permission.INTERNET",
                "android.permission.SYSTEM_ALERT_WINDOW",
                "android.permission.CALL_PHONE",
                "android.permission.WRITE_APN_SETTINGS",
                "android.permission.READ_EXTERNAL_STORAGE",
        };
    }

    /**
     * Stops repeated taps on the accepting button from running initUpgrade more than once; only
     * that button sets it, not the direct path in checkPrivacyPolicy.
     */
    private boolean upgradeStarted;
    /**
     * Chooses between the dialog and the upgrade path from the stored choice: an empty value or
     * "2" shows the dialog, and any other value, such as "1", goes straight to initUpgrade.
     */
    private void checkPrivacyPolicy(){
        // "1" means the privacy policy was accepted, "2" means it was declined
        String val = AppUpgradePersistentHelper.getPersimission(this);
        if(privacyDialog == null) {
            if (TextUtils.isEmpty(val)) {
                showPrivacyDialog();
            } else {
                if (val.equals("2")) {
                    showPrivacyDialog();
                } else {
                    initUpgrade();
                }
            }
        }
    }
    /**
     * The location start runs on a new thread so it does not block the calling thread.
     */
    private void startLocationService(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                PetLoactionUtil.getInstance(MainActivity.this).startLocation();
            }
        }).start();

    }

    /**
     * Must run before the delayed check fires, since that post dereferences upgrade; init receives
     * the application context rather than the activity.
     */
    private void initUpgrade(){
        upgrade = AppUpgradeManager.getInstance();
        upgrade.init(getApplicationContext());
        setPermission();
    }

    /**
     * Location start and the delayed upgrade check run on either result of the permission check,
     * so neither waits for the user's answer; 120 is the request code matched in
     * onRequestPermissionsResult.
     */
    private void setPermission(){
            if (PermissionHelper.checkPermissions(this, 120, requiredPermissions())) {
                startLocationService();
                checkUpgradeDelayed();
            } else {
                startLocationService();
                checkUpgradeDelayed();
            }
    }

    /**
     * Created with the no-argument constructor, so posts run on the looper of the thread that
     * builds the activity; onDestroy removes every pending post.
     */
    private Handler handler = new Handler();
    /**
     * The dialog can be closed neither by back nor by a tap outside it, so the user must press one
     * of its two buttons to continue.
     */
    public void showPrivacyDialog() {

            UIUtils.getInstance(this);
            privacyDialog =new PetDialog.Builder(this,getSupportFragmentManager())
                    .setDialogView(R.layout.layout_pet_private_permission).setAnimStyle(R.style.translate_style)
                    .setScreenWidthP(.8f).setGravity(Gravity.CENTER).setDimAmount(.2f).setCancelableOutSide(false)
                    .setCancelable(false).setBuildChildListener(new IDialog.OnBuildListener() {
                        @Override
                        public void onBuild(final IDialog dialog, View contentView, int positionType) {
                         TextView titileTv = (TextView)contentView.findViewById(R.id.tv_title);
                          TextView contentTv = (TextView) contentView.findViewById(R.id.tv_content);
                           TextView agreeTv = (TextView)contentView.findViewById(R.id.tv_butonyi);
                            TextView caceelTv = (TextView)contentView.findViewById(R.id.tv_tonyi);
                            SpannableString str = new SpannableString("感谢您信任并使用示例公司的产品和服务。我们依据最新的法律法规，监督政策要求，更新了《用户协议及隐私政策》，特向您推送提示。请您在使用/继续使用我们的产品与服务之前仔细阅读并充分理解更新后的隐私政策。您点击“同意”，即表示您已阅读并同意上述条款，我们将全力保障您的合法权益并继续为您提供优质的产品服务，如您点击不同意将可能导致无法继续使用我们产品");
                            // The link span runs from the first 《 through the first 》 inclusive,
                            // hence the +1 on the end index.
                            str.setSpan(new NoUnderLineSpan(MainActivity.this,"http://m.privacy.example/"),str.toString().indexOf("《"), str.toString().indexOf("》")+1,33);
                            contentTv.setText(str );
                            // LinkMovementMethod makes the span respond to taps inside the
                            // TextView.
                            contentTv.setMovementMethod(LinkMovementMethod.getInstance());

                            ViewCalculateUtil.setTextViewSize(agreeTv,16);
                            ViewCalculateUtil.setTextViewSize(caceelTv,16);
                            ViewCalculateUtil.setTextViewSize(titileTv,16);
                            ViewCalculateUtil.setTextViewSize(contentTv,14);
                            // The tv_butonyi button records "2" (declined), then finishes and ends
                            // the process; on the next launch checkPrivacyPolicy sees "2" and
                            // shows the dialog again.
                            agreeTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    AppUpgradePersistentHelper.savePersimission(MainActivity.this,"2");
                                    finish();
                                    System.exit(0);
                                }
                            });
                            // The tv_tonyi button records "1" (accepted) and starts the upgrade
                            // path once; later launches skip the dialog because the stored value
                            // is no longer empty or "2".
                            caceelTv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                        AppUpgradePersistentHelper. savePersimission(MainActivity.this,"1");
                                       if(!upgradeStarted){
                                           initUpgrade();
                                           upgradeStarted = true;
                                       }
                                }
                            });
                        }
                    }).show();

    }
    private long lastBackTime = 0;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_main;
    }
    /**
     * Disables swipe-back for this screen, clears fullscreen mode and shows the tab held in
     * currentTab, which is 0 on a fresh start.
     */
    @Override
    protected void initView() {
        if(!initialized){
            SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showFragment(currentTab);
        }
    }

    /**
     * Loading data begins with the privacy check, which gates the upgrade, permission and location
     * work.
     */
    @Override
    protected void initData() {
        checkPrivacyPolicy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pending handler posts are cleared first so the delayed version check cannot run against a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if(handler != null)
            handler.removeCallbacksAndMessages(null);
        SwipeBackHelper.onDestroy(this);
        super.onDestroy();

    }
    /**
     * Back opens the home screen in a new task instead of finishing, so this activity and its
     * fragments stay alive in the background; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // BACK跳转HOME
             Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Releases the upgrade manager only when it was initialized; upgrade is still null if the user
     * declined, which is the path that calls finish from the dialog.
     */
    @Override
    public void finish() {
        if(upgrade != null){
            upgrade.unInit();
        }
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The upgrade check was already scheduled by setPermission, so a grant schedules none.
        if(requestCode == 120){
            // Each result is logged, and the loop stops at the first denial.
            for (int result:grantResults){
                LogUtil.e("MainActivity",result +" "+grantResults.length);
                if(result == PackageManager.PERMISSION_DENIED)
                    return;
            }
        }
    }

    /**
     * Reads back the saved tab and removes every fragment in cl_content except currentFragment, so
     * restored copies do not stack under the ones showFragment creates; then it shows the saved
     * tab.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        currentTab = savedInstanceState.getInt("position");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == R.id.cl_content && f != currentFragment) {
                transaction.remove(f);
            }
        }
        transaction.commit();
        showFragment(currentTab);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Stores the tab index that onRestoreInstanceState reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position",currentTab);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Maps buttons to tabs as home 0, massage 1, steward 2 and my 3; rb_social matches no case, so
     * its click leaves the tab unchanged.
     */
    @OnClick({R.id.rb_home, R.id.rb_social, R.id.rb_massage, R.id.rb_steward, R.id.rb_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_home:
                rbHome.setChecked(true);
                currentTab = 0;
                showFragment(currentTab);
                break;
            case R.id.rb_massage:
                rbMassage.setChecked(true);
                currentTab = 1;
                showFragment(currentTab);
                break;
            case R.id.rb_steward:
                rbSteward.setChecked(true);
                currentTab= 2;
                showFragment(currentTab);
                break;
            case R.id.rb_my:
                rbMy.setChecked(true);
                currentTab = 3;
                showFragment(currentTab);
                break;
        }

    }

    /**
     * Calls the upgrade manager's found-version handling once per instance, the first time the
     * window gains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !versionChecked) {
            versionChecked = true;
            AppUpgradeManager.getInstance().foundLatestVersion(this);
        }
    }


    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing instance to the front and drops the activities
     * above it instead of stacking a new one; extras are copied only when a non-null intent is
     * passed.
     */
    public static void start2(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Each tab's fragment is created on first use and cached in its field, so switching back
     * reuses the same instance and its state; an index outside 0 to 3 returns with no change.
     */
    private void showFragment(int tab) {
        Fragment to;
        switch (tab){
            case 0:
                if(selFragment == null){
                    selFragment = new SelFragment();
                }
                to = selFragment;
                break;
            case 1:
                if(massageFragment == null){
                    massageFragment = new PetMassageFragment();
                }
                to = massageFragment;
                break;
            case 2:
                if(stewardFragment == null){
                    stewardFragment = new StewardFragment();
                }
                to = stewardFragment;
                break;
            case 3:
                if(myFragment == null){
                    myFragment = new MyFragment();
                }
                to = myFragment;
                break;
            default:
                return;
        }


        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The first call adds the target with commit and sets currentFragment, so the switching
        // branch below is skipped on that call.
        if(currentFragment == null){
            transaction.add(R.id.cl_content,to).commit();
            currentFragment = to;
        }
        // Switching hides the current fragment rather than removing it, then adds the target the
        // first time or shows it afterwards. For example, going from tab 0 to tab 3 adds
        // myFragment, and going back to 0 shows selFragment.
        if(currentFragment != to){
            if(!to.isAdded()){
                transaction.hide(currentFragment).add(R.id.cl_content,to).commitAllowingStateLoss();
            }else {
                transaction.hide(currentFragment).show(to).commitAllowingStateLoss();
            }
            currentFragment = to;
        }
    }

}
