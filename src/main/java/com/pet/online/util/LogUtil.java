package com.pet.online.util;

import android.util.Log;

/**
 * The app's logging: log writes a debug message, error an error message, both under the given tag.
 * A null message is written as "null".
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
