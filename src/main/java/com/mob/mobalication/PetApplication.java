/*
 * Initializes the Mob and Umeng analytics SDKs when the process starts and publishes this instance
 * and its application context through static fields. It also keeps a static list of activities
 * that addActivity and delActivity maintain. All static getters return null until onCreate has
 * run.
 */
package com.mob.mobalication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.mob.MobApplication;
import com.mob.MobSDK;
import com.pet.online.fragments.massage.preference.DemoCache;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;

@SuppressLint("Registered")
public class PetApplication extends MobApplication {

    private static PetApplication mApplication;
    public static Context appContext;
    public static PetApplication app;

    /**
     * Holds strong references until delActivity is called. add does not check for duplicates, and
     * remove drops only the first equal entry.
     */
    public static ArrayList<Activity> allActivities = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        allActivities.add(activity);
    }

    public static void delActivity(Activity activity) {
        allActivities.remove(activity);
    }

    public static PetApplication getApp() {
        return app;
    }

    public static Context getConText() {
        return appContext;
    }

    /**
     * Returns the same instance as getApp, because both fields are assigned together in onCreate.
     */
    public static PetApplication getContext() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化SDK
        MobSDK.init(this);
        // appContext must be assigned before it is passed to DemoCache.setContext.
        appContext = getApplicationContext();
        app = this;
        mApplication = this;
        DemoCache.setContext(appContext);

        String appKey = "YOUR_UMENG_APP_KEY";
        String channel = "Umeng";
        UMConfigure.init(this, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        UMConfigure.setProcessEvent(true);
        // 页面自动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
