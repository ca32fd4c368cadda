// Stand-in for the MobTech SDK entry point com.mob.MobSDK (not served here). It only keeps the
// application context that ShareSDK's stand-in needs; nothing leaves the machine.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }
}
