/*
 * Singleton, reached through a_2.a, that reposts a delayed channel task on its handler every two
 * minutes while channel info for that id is stored.
 */
package com.netease.nimlib.avsignalling.c;

import android.os.Handler;

import com.netease.nimlib.c;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class a {
    private HashMap<String, ChannelFullInfo> a_3 = new HashMap<>();
    private HashMap<String, b> b = new HashMap<>();
    private Handler c_3 = com.netease.nimlib.e.b.a.b(c.d());

    private a() {
    }

    //频道信息仍存在时，2分钟后再执行该任务
    public final synchronized void a(String channelId, b delayChannelTask) {
        // A missing key and a null value both return here, which stops the repeating chain; two
        // minutes is posted as 120000 ms.
        if (a_3.get(channelId) == null) {
            return;
        }
        this.c_3.postDelayed(delayChannelTask, TimeUnit.MINUTES.toMillis(2));
    }

    public static final class a_2 {
        static final a a = new a();
    }
}
