// Stand-in for com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent, the NIM IM SDK's signalling channel
// event (the SDK core is not served at a version matching the in-tree SDK files). The tree calls only getTime(),
// the event's time stamp.
package com.netease.nimlib.sdk.avsignalling.event;

public interface ChannelCommonEvent {

    long getTime();
}
