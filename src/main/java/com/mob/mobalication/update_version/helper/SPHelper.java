package com.mob.mobalication.update_version.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.pet.online.login.bean.PetWebNolimitBean;

/**
 * SharedPreferences of the server switches (web/nolimit/com), kept in the file "nolimit".
 */
public class SPHelper {
    private static final String FILE_NOLIMIT = "nolimit";

    public static void saveWebLimit(Context context, PetWebNolimitBean bean) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NOLIMIT, Context.MODE_PRIVATE).edit();
        editor.putInt("IsForceLogin", bean.getIsForceLogin());
        editor.putInt("IsForceRecom", bean.getIsForceRecom());
        editor.putInt("IsAllowThirdLogin", bean.getIsAllowThirdLogin());
        editor.apply();
    }

    /**
     * The int stored under key in the preferences file, 0 when none is stored.
     */
    public static int getInt(Context context, String key, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, 0);
    }
}
