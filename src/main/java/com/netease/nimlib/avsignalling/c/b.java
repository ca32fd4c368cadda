/*
 * Runnable that, on each run, submits an f request for its channel and then hands itself back to
 * the singleton so that it runs again two minutes later. It also logs each run.
 */
package com.netease.nimlib.avsignalling.c;

import com.netease.nimlib.avsignalling.e.f;
import com.netease.nimlib.d.e;

//延时请求
public final class b implements Runnable {

    private String a_3;

    public b(String channelId) {
        this.a_3 = channelId;
    }

    @Override
    public final void run() {
        e.a().a(new f(a_3));
        a.a_2.a.a(a_3, this);
        com.netease.nimlib.k.b.b("DelayChannelTask", "run task , channelId = " + a_3);
    }
}
