// Stand-in for com.netease.nimlib.log.Logger, the log of the NIM IM SDK core (no registry serves the core at a
// version matching the in-tree SDK files). The tree calls only info(tag, msg); it goes to the Android log.
package com.netease.nimlib.log;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
