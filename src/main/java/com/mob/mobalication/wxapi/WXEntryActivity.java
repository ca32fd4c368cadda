/*
 * Handles WeChat callbacks through the WechatHandlerActivity base. A request for an app message
 * opens this app's launch screen, and a shown app-extension message is echoed in a toast. A static
 * helper reads the version code of an installed package.
 */
package com.mob.mobalication.wxapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {

    /**
     * Returns 0 when the lookup throws, for example when the package is not installed, so callers
     * cannot tell that case from a real version 0.
     */
    private static int getVersionCode(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
            return packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 处理微信发出的向第三方应用请求app message
     * <p>
     * 这里只是打开本应用的启动页面
     */
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
        startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
    }

    /**
     * 处理微信向第三方应用发起的消息
     * <p>
     * 若消息是应用扩展对象，则用Toast展示其中的extInfo
     */
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
        if (msg != null && msg.mediaObject != null
                && (msg.mediaObject instanceof WXAppExtendObject)) {
            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
            // If extInfo is null, string concatenation shows the text "null" after the prefix.
            Toast.makeText(this, "WXEntryActivity："+ obj.extInfo, Toast.LENGTH_SHORT).show();
        }
    }
}
