/*
 * Holds one static Context; setContext must run before Preferences or other callers use
 * getContext.
 */
package com.pet.online.fragments.massage.preference;

import android.content.Context;

public class DemoCache {

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        DemoCache.context = context;
    }

    private static Context context;
}
