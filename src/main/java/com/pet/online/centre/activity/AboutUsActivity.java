/*
 * Shows the app logo and version, and lets the user start a version check. initLayoutId hands over
 * the layout, initView looks up the four views and attaches the listeners, and initData has
 * nothing to load.
 */
package com.pet.online.centre.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.mobalication.update_version.AppUpgradeManager;
import com.pet.online.R;
import com.pet.online.base.BaseActivity;
import com.pet.online.util.Utils;
import com.pet.online.view.ToolBar;

/**
 * 关于我们: the app's logo and version; "检查更新" asks the upgrade manager for a newer version.
 */
public class AboutUsActivity extends BaseActivity {

    private ToolBar toolbar;
    private ImageView logoView;
    private TextView versionView;
    private TextView checkView;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar_about);
        logoView = findViewById(R.id.iv_about_logo);
        versionView = findViewById(R.id.tv_about_version);
        checkView = findViewById(R.id.tv_about_check);

        toolbar.setTitle("关于我们");
        toolbar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        logoView.setImageResource(R.mipmap.logo_160px);
        // The label joins the app name, " V" and the installed version name, so a version name of
        // 1.2 reads as the app name followed by " V1.2".
        versionView.setText(getString(R.string.app_name) + " V" + Utils.getVersionName(this));
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manager is initialised with the application context on each tap, right
                // before the check that is given this activity.
                AppUpgradeManager.getInstance().init(getApplicationContext());
                AppUpgradeManager.getInstance().checkLatestVersion(AboutUsActivity.this);
            }
        });
    }
}
