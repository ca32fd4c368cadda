// Stand-in for cn.sharesdk.sina.weibo.SinaWeibo (ShareSDK, not served here): the Sina Weibo platform,
// known by its NAME and served by the stand-in Platform.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME);
    }
}
