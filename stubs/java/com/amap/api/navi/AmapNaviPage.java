// Stand-in for com.amap.api.navi.AmapNaviPage (AMap navigation SDK; the served one loads native
// code that can't run under Robolectric): the navigation host. There is no navigation engine on
// this machine, so showRouteActivity opens no page and reports onInitNaviFailure() to the
// callback on the main thread.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, final AmapNaviParams params,
            final INaviInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.w("AmapNaviPage", "no navigation engine here: " + params);
                if (callback != null) {
                    callback.onInitNaviFailure();
                }
            }
        });
    }
}
