// Stand-in for com.netease.nimlib.k.b, a log class of the NIM IM SDK core under the SDK's own shrunk name (the
// core is not served at a version matching the in-tree SDK files). The tree calls only the static b(tag, msg);
// it goes to the Android log.
package com.netease.nimlib.k;

import android.util.Log;

public final class b {

    private b() {
    }

    public static void b(String tag, String msg) {
        Log.i(tag, msg);
    }
}
