// Stand-in for com.netease.nimlib.d.e, the request sender of the NIM IM SDK core under the SDK's own shrunk name
// (the core is not served at a version matching the in-tree SDK files). The tree calls the static a() for the one
// sender and a(request) to send. Plain stand-in: nothing leaves the machine; every request handed to a(request)
// is kept, in order, until a caller takes it back with takeSent().
package com.netease.nimlib.d;

import com.netease.nimlib.d.c.a;

import java.util.ArrayList;
import java.util.List;

public final class e {

    private static final e INSTANCE = new e();

    private final List<a> sent = new ArrayList<>();

    private e() {
    }

    public static e a() {
        return INSTANCE;
    }

    public synchronized void a(a request) {
        sent.add(request);
    }

    /**
     * The requests sent since the last call, oldest first; they are forgotten here.
     */
    public synchronized List<a> takeSent() {
        List<a> taken = new ArrayList<>(sent);
        sent.clear();
        return taken;
    }
}
