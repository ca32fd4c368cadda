// Stand-in for com.netease.nimlib.rts.internal.net.net_config, the connection settings the NIM IM SDK's
// real-time session hands to its NetClient (the SDK core is not served at a version matching the in-tree SDK
// files). Not nrtc's com.netease.nrtc.net.net_config, which has other fields. Only the fields RtsEngineImpl sets.
package com.netease.nimlib.rts.internal.net;

public class net_config {

    public int mode;
    public int type;
    public String ip;
    public String host;
    public String channelId;
    public String sessionId;
    public String extraInfo;
    public String module;
    public int platform;
    public String token;
    public String extra;
    public int netType;
    public int operator;
    public int version;
    public int proxyEnabled;
    public boolean hasProxy;
    public int proxyType;
    public String proxyUser;
    public String proxyPassword;
    public String proxyAddress;
}
