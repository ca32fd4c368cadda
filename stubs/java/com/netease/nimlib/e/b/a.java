// Stand-in for com.netease.nimlib.e.b.a, the Handler source of the NIM IM SDK core under the SDK's own shrunk
// name (the core is not served at a version matching the in-tree SDK files). The tree calls only the static
// b(..) with the result of com.netease.nimlib.c.d(): a Handler on that looper.
package com.netease.nimlib.e.b;

import android.os.Handler;
import android.os.Looper;

public final class a {

    private a() {
    }

    public static Handler b(Looper looper) {
        return new Handler(looper);
    }
}
