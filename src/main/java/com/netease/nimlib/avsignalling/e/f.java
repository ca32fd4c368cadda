/*
 * Holds the channel id for the request that the delayed task sends.
 */
package com.netease.nimlib.avsignalling.e;

public final class f extends com.netease.nimlib.d.c.a {
    private String a;

    public f(String channelId) {
        this.a = channelId;
    }
}
