// Stand-in for cn.sharesdk.tencent.qzone.QZone (ShareSDK, not served here): the QQ Zone platform,
// known by its NAME and served by the stand-in Platform.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    public QZone() {
        super(NAME);
    }
}
