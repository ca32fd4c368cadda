// Stand-in for com.netease.nimlib.rts.internal.net.auth_result, the login result the NIM IM SDK's NetClient
// reports (the SDK core is not served at a version matching the in-tree SDK files). Not nrtc's
// com.netease.nrtc.net.auth_result, which has other fields. Only the fields RtsEngineImpl reads.
package com.netease.nimlib.rts.internal.net;

public class auth_result {

    public int code;
    public String path;
    public String name;
}
