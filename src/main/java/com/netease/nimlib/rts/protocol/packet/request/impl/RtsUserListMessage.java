/*
 * Request holding a list of user ids and a channel id, stored as passed. getUserList in
 * RtsServiceImpl builds it from an RtsChannel.
 */
package com.netease.nimlib.rts.protocol.packet.request.impl;

import java.util.List;

public final class RtsUserListMessage extends com.netease.nimlib.protocol.request.Request {

    private List<String> userIds;
    private long channelId;

    public RtsUserListMessage(List<String> userIds, long channelId) {
        this.userIds = userIds;
        this.channelId = channelId;
    }
}
