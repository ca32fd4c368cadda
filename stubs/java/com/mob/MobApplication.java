// Stand-in for com.mob.MobApplication (MobTech SDK, not served here): an Application that
// initialises MobSDK when it is created.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.init(this);
    }
}
