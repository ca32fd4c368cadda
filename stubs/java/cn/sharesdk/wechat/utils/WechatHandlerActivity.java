// Stand-in for cn.sharesdk.wechat.utils.WechatHandlerActivity (ShareSDK's WeChat callback page,
// not served here). WeChat itself can't run here, so no request ever arrives: the page closes at
// once, and its two handlers do nothing unless a subclass overrides them.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asks this app for an app message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat hands this app a message to show. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
