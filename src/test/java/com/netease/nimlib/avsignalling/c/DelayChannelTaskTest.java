package com.netease.nimlib.avsignalling.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.avsignalling.e.f;
import com.netease.nimlib.d.e;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * The signalling service's delayed channel task (b, log tag "DelayChannelTask"): each run sends the channel's
 * request through the core sender and runs again two minutes later while the channel's info is held (in a, on
 * the core Handler, which needs the Android runtime). Nothing in the tree fills a's channel map, so the test
 * sets it directly.
 */
@RunWith(RobolectricTestRunner.class)
public class DelayChannelTaskTest {

    @Test
    public void runSendsTheChannelRequestEveryTwoMinutesWhileTheChannelIsHeld() throws Exception {
        e.a().takeSent();
        b task = new b("channel-9");
        Map<String, ChannelFullInfo> channels = field(a.a_2.a, "a_3");
        channels.put("channel-9", new ChannelFullInfo());
        Handler handler = field(a.a_2.a, "c_3");

        task.run();
        assertSentChannelRequest("channel-9");
        assertTrue(handler.hasCallbacks(task));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertSentChannelRequest("channel-9");
        assertTrue(handler.hasCallbacks(task));

        channels.remove("channel-9");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertSentChannelRequest("channel-9");
        assertFalse(handler.hasCallbacks(task));
    }

    private static void assertSentChannelRequest(String channelId) throws Exception {
        List<com.netease.nimlib.d.c.a> sent = e.a().takeSent();
        assertEquals(1, sent.size());
        assertEquals(channelId, field((f) sent.get(0), "a"));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(target);
    }
}
