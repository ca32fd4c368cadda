// Stand-in for com.netease.nimlib.rts.internal.net.user_info, the user the NIM IM SDK's NetClient reports as
// joined (the SDK core is not served at a version matching the in-tree SDK files). Not nrtc's
// com.netease.nrtc.net.user_info, which has other fields. Only the field RtsEngineImpl reads.
package com.netease.nimlib.rts.internal.net;

public class user_info {

    public long uid;
}
