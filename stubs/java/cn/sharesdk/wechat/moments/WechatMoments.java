// Stand-in for cn.sharesdk.wechat.moments.WechatMoments (ShareSDK, not served here): the WeChat Moments platform,
// known by its NAME and served by the stand-in Platform.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
