package com.pet.online.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives connectivity changes and tells the user when the network is gone.
 */
public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SystemUtil.isNetworkAvailable(context)) {
            CustomToastUtil.showToastText(context, "当前网络不可用");
        }
    }
}
