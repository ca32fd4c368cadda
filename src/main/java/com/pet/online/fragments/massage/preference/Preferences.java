/*
 * Saves account and token strings in the private SharedPreferences file "pet", reached through the
 * Context stored in DemoCache. Each save replaces any earlier value under its key, and commit
 * writes synchronously.
 */
package com.pet.online.fragments.massage.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    public static void saveAccount(String account) {
        putValue("account", account);
    }

    public static void saveToken(String token) {
        putValue("token", token);
    }

    private static void putValue(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    static SharedPreferences getPreferences() {
        // Throws if DemoCache has no Context yet.
        return DemoCache.getContext().getSharedPreferences("pet", Context.MODE_PRIVATE);
    }
}
