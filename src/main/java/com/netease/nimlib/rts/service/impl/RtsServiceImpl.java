/*
 * Turns RTS service calls into request objects. Each method attaches the current invocation from
 * getInvocation before handing the request to the RequestDispatcher singleton. Every method that
 * returns a future returns null after dispatching.
 */
package com.netease.nimlib.rts.service.impl;

import com.netease.nimlib.protocol.RequestDispatcher;
import com.netease.nimlib.rts.RTSService;
import com.netease.nimlib.rts.RtsChannel;
import com.netease.nimlib.rts.protocol.packet.request.impl.RtsAudioStateMessage;
import com.netease.nimlib.rts.protocol.packet.request.impl.RtsChannelMessage;
import com.netease.nimlib.rts.protocol.packet.request.impl.RtsInviteMessage;
import com.netease.nimlib.rts.protocol.packet.request.impl.RtsUserListMessage;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.service.AbstractService;

import java.util.List;

/**
 * 实时通道
 */

public class RtsServiceImpl extends AbstractService implements RTSService {

    /**
     * Builds the invite from the session id and the uid list as given, then dispatches it; nothing
     * is returned.
     */
    @Override
    public void invite(final String sessionId, final List<Long> uids) {
        final RtsInviteMessage rtsInviteMessage = new RtsInviteMessage(sessionId, uids);
        rtsInviteMessage.setInvocation(getInvocation());
        RequestDispatcher.getInstance().send(rtsInviteMessage);
    }

    /**
     * Sends the close request for the given channel id and returns null rather than a future.
     */
    @Override
    public InvocationFuture<Void> closeChannel(final long channelId) {
        final RtsChannelMessage rtsChannelMessage = new RtsChannelMessage(channelId);
        rtsChannelMessage.setInvocation(getInvocation());
        RequestDispatcher.getInstance().send(rtsChannelMessage);
        return null;
    }

    /**
     * A null channel sends nothing, and either way the result is null. The audio state is always
     * sent with muted set to false.
     */
    @Override
    public InvocationFuture<Void> unmuteAudio(final RtsChannel rtsChannel) {
        if (rtsChannel != null) {
            final RtsAudioStateMessage rtsAudioStateMessage = new RtsAudioStateMessage(rtsChannel.getChannelId(), false);
            rtsAudioStateMessage.setInvocation(getInvocation());
            RequestDispatcher.getInstance().send(rtsAudioStateMessage);
        }
        return null;
    }

    /**
     * Reads the user ids and channel id from rtsChannel without a null check, so a null channel
     * throws NullPointerException before anything is sent.
     */
    @Override
    public InvocationFuture<com.netease.nimlib.rts.RtsUserList> getUserList(final RtsChannel rtsChannel) {
        RtsUserListMessage rtsUserListMessage = new RtsUserListMessage(rtsChannel.getUserIds(), rtsChannel.getChannelId());
        rtsUserListMessage.setInvocation(getInvocation());
        RequestDispatcher.getInstance().send(rtsUserListMessage);
        return null;
    }
}
