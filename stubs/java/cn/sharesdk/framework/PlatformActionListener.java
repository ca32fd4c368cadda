// Stand-in for cn.sharesdk.framework.PlatformActionListener (ShareSDK, not served here): how a
// platform reports the outcome of a share or a sign-in.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
