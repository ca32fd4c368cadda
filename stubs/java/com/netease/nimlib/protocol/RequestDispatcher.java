// Stand-in for com.netease.nimlib.protocol.RequestDispatcher, the NIM IM SDK core's request sender (the core is
// not served at a version matching the in-tree SDK files). The tree calls getInstance() and send(request). Plain
// stand-in: nothing leaves the machine; every request handed to send(request) is kept, in order, until a caller
// takes it back with takeSent().
package com.netease.nimlib.protocol;

import com.netease.nimlib.protocol.request.Request;

import java.util.ArrayList;
import java.util.List;

public final class RequestDispatcher {

    private static final RequestDispatcher INSTANCE = new RequestDispatcher();

    private final List<Request> sent = new ArrayList<>();

    private RequestDispatcher() {
    }

    public static RequestDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void send(Request request) {
        sent.add(request);
    }

    /**
     * The requests sent since the last call, oldest first; they are forgotten here.
     */
    public synchronized List<Request> takeSent() {
        List<Request> taken = new ArrayList<>(sent);
        sent.clear();
        return taken;
    }
}
