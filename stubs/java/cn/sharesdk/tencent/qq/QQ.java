// Stand-in for cn.sharesdk.tencent.qq.QQ (ShareSDK, not served here): the QQ platform,
// known by its NAME and served by the stand-in Platform.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ() {
        super(NAME);
    }
}
