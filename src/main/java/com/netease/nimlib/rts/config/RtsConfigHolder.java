/*
 * Holds an RtcConfig created with the holder and an enabled flag that starts false.
 */
package com.netease.nimlib.rts.config;

import com.netease.nrtc.engine.rawapi.RtcConfig;

public final class RtsConfigHolder {

    private RtcConfig rtcConfig = new RtcConfig();

    private boolean enabled = false;
}
