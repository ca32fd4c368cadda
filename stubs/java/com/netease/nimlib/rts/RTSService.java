// Stand-in for com.netease.nimlib.rts.RTSService, the NIM IM SDK's real-time session service API (the SDK core is
// not served at a version matching the in-tree SDK files): the four calls RtsServiceImpl implements.
package com.netease.nimlib.rts;

import com.netease.nimlib.sdk.InvocationFuture;

import java.util.List;

public interface RTSService {

    void invite(String sessionId, List<Long> uids);

    InvocationFuture<Void> closeChannel(long channelId);

    InvocationFuture<Void> unmuteAudio(RtsChannel rtsChannel);

    InvocationFuture<RtsUserList> getUserList(RtsChannel rtsChannel);
}
