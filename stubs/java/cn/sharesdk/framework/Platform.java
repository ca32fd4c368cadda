// Stand-in for cn.sharesdk.framework.Platform (ShareSDK, not served here): one social platform.
// Nothing leaves the machine. A share completes at once; a sign-in (showUser) signs in the user
// that the system property "pet.platform.user.<platform name>" names (default "<name>-user"),
// stores it in getDb() and reports it. Both answer through the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;
    private PlatformDb db;

    protected Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        if (db == null) {
            db = new PlatformDb(name);
        }
        return db;
    }

    /** There is no platform client to miss here: the stand-in serves every platform itself. */
    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return getDb().isValid();
    }

    public void removeAccount(boolean removeCookie) {
        getDb().removeAccount();
    }

    /** There is no platform client to sign in through, so the choice changes nothing here. */
    public void SSOSetting(boolean disable) {
    }

    /** No developer info (app keys) is configured for the stand-in, so every key reads null. */
    public String getDevinfo(String key) {
        return null;
    }

    /** The platform takes the share and answers with the fields it received. */
    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        final HashMap<String, Object> res = params.toMap();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_SHARE, res);
                }
            }
        });
    }

    /**
     * Signs in the platform's user and reports it. The account argument is not looked at: the
     * signed-in user is the one the setting names.
     */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String userId = System.getProperty("pet.platform.user." + name, name + "-user");
                String userName = userId;
                String userIcon = "";
                getDb().signIn(userId, userName, userIcon, UUID.randomUUID().toString());
                HashMap<String, Object> res = new HashMap<String, Object>();
                res.put("userId", userId);
                res.put("userName", userName);
                res.put("userIcon", userIcon);
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }

    public static class ShareParams extends InnerShareParams {
    }
}
