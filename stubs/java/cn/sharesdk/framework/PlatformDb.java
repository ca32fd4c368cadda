// Stand-in for cn.sharesdk.framework.PlatformDb (ShareSDK, not served here): the signed-in user of
// one platform, kept in the app's SharedPreferences (file "sharesdk_<platform name>") so that it
// outlives the Platform object, as the real one does.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.mob.MobSDK;

public class PlatformDb {

    private final SharedPreferences prefs;

    PlatformDb(String platformName) {
        Context context = MobSDK.getContext();
        if (context == null) {
            throw new IllegalStateException("MobSDK.init(Context) has not been called");
        }
        prefs = context.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return prefs.getString("token", null);
    }

    public String getUserIcon() {
        return prefs.getString("userIcon", null);
    }

    public String getUserId() {
        return prefs.getString("userId", null);
    }

    public String getUserName() {
        return prefs.getString("userName", null);
    }

    void signIn(String userId, String userName, String userIcon, String token) {
        prefs.edit()
                .putString("userId", userId)
                .putString("userName", userName)
                .putString("userIcon", userIcon)
                .putString("token", token)
                .apply();
    }

    void removeAccount() {
        prefs.edit().clear().apply();
    }

    boolean isValid() {
        String token = getToken();
        return token != null && token.length() > 0;
    }
}
