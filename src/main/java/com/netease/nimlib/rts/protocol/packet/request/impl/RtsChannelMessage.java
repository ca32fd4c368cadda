/*
 * Request holding only a channel id, set in the constructor. closeChannel in RtsServiceImpl sends
 * it.
 */
package com.netease.nimlib.rts.protocol.packet.request.impl;

public final class RtsChannelMessage extends com.netease.nimlib.protocol.request.Request {
    /**
     * 频道 id
     */
    private long channelId;

    public RtsChannelMessage(long channelId) {
        this.channelId = channelId;
    }
}
