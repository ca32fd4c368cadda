/*
 * Receives ShareSDK share callbacks for one context. A completed share shows a success toast and
 * logs the action code with the result map. An error logs the throwable's message, and a cancel
 * logs the action code at error level. Only completion gives the user any feedback.
 */
package com.pet.online.dialog;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.pet.online.util.CustomToastUtil;
import com.pet.online.util.LogUtil;

import java.util.HashMap;

public class MyShareListener implements PlatformActionListener {

    Context context;

    public MyShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        CustomToastUtil.showToastText(context, "分享成功");
        // hashMap.toString() is called directly, so a null result map here would throw.
        LogUtil.log("MyShareListener", "onComplete: " + action + "   " + "hashMap   " + hashMap.toString());
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        LogUtil.log("MyShareListener", "onError: " + action + "   " + "throwable   " + throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Log.e("MyShareListener", "onCancel: " + action);
    }
}
