/*
 * Makes five calls on one service and expects four requests in call order, each carrying its
 * arguments and bound to the service and the method that made it. unmuteAudio(null) adds no
 * request, which is why the count is four. A test channel supplies the channel id and user list
 * that the unmute and user-list requests copy.
 */
package com.netease.nimlib.rts.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.netease.nimlib.protocol.RequestDispatcher;
import com.netease.nimlib.protocol.request.Request;
import com.netease.nimlib.rts.RtsChannel;
import com.netease.nimlib.rts.protocol.packet.request.impl.RtsAudioStateMessage;
import com.netease.nimlib.rts.protocol.packet.request.impl.RtsChannelMessage;
import com.netease.nimlib.rts.protocol.packet.request.impl.RtsInviteMessage;
import com.netease.nimlib.rts.protocol.packet.request.impl.RtsUserListMessage;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * The real-time session service: each public call builds its request from its arguments, binds it to the call
 * and hands it to the dispatcher (the stand-in keeps it; the request classes have no getters, so their fields
 * are read directly).
 */
public class RtsServiceImplTest {

    @Test
    public void eachCallSendsItsRequest() throws Exception {
        // Emptied first, so the count at 435 covers only the calls made here.
        RequestDispatcher.getInstance().takeSent();
        RtsServiceImpl service = new RtsServiceImpl();
        // The channel's id of 42 and its two users are what the unmute and user-list requests are
        // expected to copy.
        RtsChannel channel = new RtsChannel() {
            @Override
            public long getChannelId() {
                return 42L;
            }

            @Override
            public List<String> getUserIds() {
                return Arrays.asList("alice", "bob");
            }
        };

        service.invite("session-7", Arrays.asList(1001L, 1002L));
        service.closeChannel(43L);
        // This call is expected to send nothing: five calls are made, but only four requests
        // arrive.
        service.unmuteAudio(null);
        service.unmuteAudio(channel);
        service.getUserList(channel);

        List<Request> sent = RequestDispatcher.getInstance().takeSent();
        assertEquals(4, sent.size());

        RtsInviteMessage invite = (RtsInviteMessage) sent.get(0);
        assertEquals("session-7", field(invite, "sessionId"));
        assertEquals(Arrays.asList(1001L, 1002L), field(invite, "uids"));
        assertBoundTo(invite, service, "invite");

        RtsChannelMessage close = (RtsChannelMessage) sent.get(1);
        assertEquals(43L, field(close, "channelId"));
        assertBoundTo(close, service, "closeChannel");

        // The null unmute sent nothing, so index 2 is the unmute of the channel with id 42.
        RtsAudioStateMessage unmute = (RtsAudioStateMessage) sent.get(2);
        assertEquals(42L, field(unmute, "channelId"));
        // Unmuting is sent as an audio-state request with muted set to false.
        assertEquals(false, field(unmute, "muted"));
        assertBoundTo(unmute, service, "unmuteAudio");

        RtsUserListMessage userList = (RtsUserListMessage) sent.get(3);
        assertEquals(42L, field(userList, "channelId"));
        assertEquals(Arrays.asList("alice", "bob"), field(userList, "userIds"));
        assertBoundTo(userList, service, "getUserList");
    }

    /**
     * assertSame checks the invocation holds this exact service object, not just an equal one.
     */
    private static void assertBoundTo(Request request, RtsServiceImpl service, String method) {
        assertSame(service, request.getInvocation().getService());
        assertEquals(method, request.getInvocation().getMethodName());
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, so each named
     * field must be declared on the concrete request class.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
