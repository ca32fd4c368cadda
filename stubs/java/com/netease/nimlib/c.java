// Stand-in for com.netease.nimlib.c, a global class of the NIM IM SDK core under the SDK's own shrunk name (the
// core is not served at a version matching the in-tree SDK files). The tree calls only the static d(), whose
// result it hands to com.netease.nimlib.e.b.a.b(..) to get the Handler that runs the core's delayed tasks: here
// the looper those tasks run on, the application's main looper.
package com.netease.nimlib;

import android.os.Looper;

public final class c {

    private c() {
    }

    public static Looper d() {
        return Looper.getMainLooper();
    }
}
