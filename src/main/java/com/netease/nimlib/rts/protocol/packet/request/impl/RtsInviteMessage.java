/*
 * Request holding a session id and a list of user ids. The list reference is stored exactly as
 * passed, so later changes by the caller show through.
 */
package com.netease.nimlib.rts.protocol.packet.request.impl;

import java.util.List;

public final class RtsInviteMessage extends com.netease.nimlib.protocol.request.Request {
    private final List<Long> uids;
    private final String sessionId;

    public RtsInviteMessage(String sessionId, List<Long> uids) {
        this.uids = uids;
        this.sessionId = sessionId;
    }
}
