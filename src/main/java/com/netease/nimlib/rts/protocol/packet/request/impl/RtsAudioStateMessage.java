/*
 * Request holding a channel id and a muted flag, both fixed by the constructor.
 */
package com.netease.nimlib.rts.protocol.packet.request.impl;

public final class RtsAudioStateMessage extends com.netease.nimlib.protocol.request.Request {
    /**
     * 频道 id
     */
    private long channelId;

    /**
     * unmuteAudio in RtsServiceImpl always passes false here.
     */
    private boolean muted;

    public RtsAudioStateMessage(long channelId, boolean muted) {
        this.channelId = channelId;
        this.muted = muted;
    }
}
