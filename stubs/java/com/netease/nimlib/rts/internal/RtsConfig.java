// Stand-in for com.netease.nimlib.rts.internal.RtsConfig, the NIM IM SDK's connection settings of a real-time
// session (the SDK core is not served at a version matching the in-tree SDK files). Only the fields and the two
// static calls RtsEngineImpl uses: a non-empty IP list is tried first, one attempt per entry, else one attempt per
// turn server.
package com.netease.nimlib.rts.internal;

import java.util.List;

public class RtsConfig {

    public String id;
    public List<String> turnList;
    public List<String> ipList;
    public long channelId;
    public String encryptToken;
    public String extra;
    public boolean proxyEnabled;
    public ProxyConfig proxy;

    public static boolean useIpList(RtsConfig config) {
        return config.ipList != null && !config.ipList.isEmpty();
    }

    public static int getMaxRetry(RtsConfig config) {
        if (useIpList(config)) {
            return config.ipList.size();
        }
        return config.turnList == null ? 0 : config.turnList.size();
    }

    public static class ProxyConfig {
        public int type;
        public String user;
        public String password;
        public String host;
        public int port;
    }
}
