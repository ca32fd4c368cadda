// Stand-in for com.wenming.library.util.LogUtil (wenmingvs LogReport, not served here): writes to the
// Android log.
package com.wenming.library.util;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
