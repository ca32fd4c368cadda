// Stand-in for cn.sharesdk.wechat.friends.Wechat (ShareSDK, not served here): the WeChat (friends) platform,
// known by its NAME and served by the stand-in Platform.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME);
    }
}
