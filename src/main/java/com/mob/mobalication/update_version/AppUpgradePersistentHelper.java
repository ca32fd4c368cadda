package com.mob.mobalication.update_version;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user's answer to the privacy dialog: "1" accepted, "2" declined.
 */
public class AppUpgradePersistentHelper {
    private static final String PREFS_NAME = "app_upgrade";
    private static final String KEY_PERMISSION = "permission";

    /**
     * The stored answer, or "" when the user has not answered yet.
     */
    public static String getPersimission(Context context) {
        return prefs(context).getString(KEY_PERMISSION, "");
    }

    public static void savePersimission(Context context, String value) {
        prefs(context).edit().putString(KEY_PERMISSION, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
