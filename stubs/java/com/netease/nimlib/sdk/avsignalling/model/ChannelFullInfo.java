// Stand-in for com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo, the NIM IM SDK's signalling channel
// info (the SDK core is not served at a version matching the in-tree SDK files). The tree only keeps instances by
// channel id, so it declares no member.
package com.netease.nimlib.sdk.avsignalling.model;

public class ChannelFullInfo {
}
