package com.mob.mobalication.update_version;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.centre.bean.VersionBean;
import com.pet.online.centre.loads.AppAppVersionLoad;
import com.pet.online.util.LogUtil;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Checks app/androidVersion for a version newer than the app's (petCode against the app's
 * versionCode) and offers it in a dialog, whose update button opens the version's download
 * address. The background check keeps a newer version it finds and offers it on the activity
 * given to foundLatestVersion.
 */
public class AppUpgradeManager implements AppUpgrade {
    private static final String TAG = "AppUpgradeManager";
    private static final AppUpgradeManager instance = new AppUpgradeManager();

    private Context context;
    private Subscription subscription;
    private VersionBean latestVersion;
    private WeakReference<Activity> foundActivity;

    private AppUpgradeManager() {
    }

    public static AppUpgradeManager getInstance() {
        return instance;
    }

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void unInit() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        foundActivity = null;
    }

    /**
     * Checks now and offers a newer version on this activity.
     */
    @Override
    public void checkLatestVersion(final Activity activity) {
        fetchLatestVersion(new Action1<VersionBean>() {
            @Override
            public void call(VersionBean version) {
                showUpgradeDialog(activity, version);
            }
        });
    }

    /**
     * Checks now; a newer version is kept and offered on the activity of foundLatestVersion.
     */
    @Override
    public void checkLatestVersionBackground() {
        fetchLatestVersion(new Action1<VersionBean>() {
            @Override
            public void call(VersionBean version) {
                latestVersion = version;
                Activity activity = foundActivity != null ? foundActivity.get() : null;
                if (activity != null) {
                    showUpgradeDialog(activity, version);
                }
            }
        });
    }

    /**
     * Offers on this activity the newer version found by the background check, now if it is
     * already known, otherwise when the check finds it.
     */
    @Override
    public void foundLatestVersion(Activity activity) {
        foundActivity = new WeakReference<>(activity);
        if (latestVersion != null) {
            showUpgradeDialog(activity, latestVersion);
        }
    }

    private void fetchLatestVersion(final Action1<VersionBean> onNewer) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = AppAppVersionLoad.getInstance().fetchAppVersion().subscribe(new Action1<BaseBaenResult<VersionBean>>() {
            @Override
            public void call(BaseBaenResult<VersionBean> result) {
                if ("2000".equals(result.getStatus()) && result.getData() != null
                        && result.getData().getPetCode() > appVersionCode()) {
                    onNewer.call(result.getData());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error(TAG, throwable.getMessage());
            }
        });
    }

    private int appVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(TAG, e.getMessage());
            return Integer.MAX_VALUE;
        }
    }

    private void showUpgradeDialog(final Activity activity, final VersionBean version) {
        if (activity.isFinishing()) {
            return;
        }
        // Offered once per version found.
        latestVersion = null;
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version.getPetVersion())
                .setMessage(version.getPetVersionContent())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(version.getPetVersionUrl()));
                    activity.startActivity(intent);
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
