/*
 * Drives a real-time connection through a NetClient and relays the NetClient callbacks to an
 * optional RtsEngineListener. tryConnect validates and stores an RtsConfig, turns it into a
 * net_config for a given retry index, and asks the client to connect. buildNetConfig chooses the
 * server from ipList or turnList by that index, then adds session data, the current network type,
 * the SIM operator and any proxy settings. onLogin advances the retry index on result code 101 and
 * reconnects, and it reports a login error only when no retry was started. The started and stopped
 * flags, together with the client's connection state, decide isActive.
 */
package com.netease.nimlib.rts.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.netease.nimlib.rts.internal.net.NetClient;
import com.netease.nimlib.rts.internal.net.auth_result;
import com.netease.nimlib.rts.internal.net.net_config;
import com.netease.nimlib.rts.internal.net.user_info;

public final class RtsEngineImpl extends RtsEngine implements NetClient.Listener {

    private Context context;
    /**
     * Last config accepted by applyConfig. buildNetConfig and onLogin read it, and onLogin may
     * clear its ipList.
     */
    private RtsConfig config;
    private NetClient netClient;

    /**
     * Extra text copied into every net_config; null or empty is sent as an empty string.
     */
    private String extraInfo;
    /**
     * Position in ipList or turnList for the next attempt. onLogin increments it on code 101 and
     * resets it to 0 when it falls back from the IP list.
     */
    private int retryIndex;
    private boolean started;
    /**
     * Set once stop has run and never cleared, so later stop calls skip close and isActive keeps
     * returning false.
     */
    private boolean stopped;
    /**
     * May be null; each callback checks it before forwarding, so with no listener the events are
     * only logged.
     */
    private RtsEngineListener listener;

    /**
     * Checks, in order, that id is non-empty, turnList is non-empty, channelId is nonzero and
     * encryptToken is non-null. It throws on the first failure before the assignment, so a
     * rejected config leaves the previous one in place. The non-empty turnList is what keeps
     * turnList.get(0) in buildNetConfig in range.
     */
    private void applyConfig(RtsConfig config) throws IllegalArgumentException {
        // checkout parameters
        if (TextUtils.isEmpty(config.id)) {
            throw new IllegalArgumentException("RTSConfig invalid [id]");
        }
        if (config.turnList == null || config.turnList.size() == 0) {
            throw new IllegalArgumentException("RTSConfig invalid [turn]");
        }
        if (config.channelId == 0L) {
            throw new IllegalArgumentException("RtcConfig invalid [channel]");
        }
        if (config.encryptToken == null) {
            throw new IllegalArgumentException("RtcConfig invalid [encrypt_token]");
        }
        this.config = config;
    }

    /**
     * Builds the settings for one connection attempt from the stored config. Call it only after
     * applyConfig has stored a config, because every branch reads config.
     */
    private net_config buildNetConfig(int retryIndex) {
        net_config netConfig = new net_config();
        netConfig.mode = 0;
        netConfig.type = 2;
        // In IP-list mode the IP comes from ipList and the host is always the first turn server;
        // otherwise the host comes from turnList and the IP is left null. An index past the end
        // falls back to entry 0. For example, with two turn servers, retryIndex 0 and 1 pick them
        // in order and retryIndex 2 picks the first again.
        if (RtsConfig.useIpList(config)) {
            if (retryIndex < config.ipList.size()) {
                netConfig.ip = config.ipList.get(retryIndex);
            } else {
                netConfig.ip = config.ipList.get(0);
            }
            netConfig.mode = 1;
            netConfig.host = config.turnList.get(0);
        } else {
            netConfig.ip = null;
            if (retryIndex < config.turnList.size()) {
                netConfig.host = config.turnList.get(retryIndex);
            } else {
                netConfig.host = config.turnList.get(0);
            }
        }
        // channelId is sent as its decimal text, so 12345L becomes "12345".
        netConfig.channelId = config.channelId + "";
        netConfig.sessionId = config.id;
        // When no IP was chosen, as in turn-list mode, the host also serves as the IP.
        if (TextUtils.isEmpty(netConfig.ip)) {
            netConfig.ip = netConfig.host;
        }
        if (TextUtils.isEmpty(this.extraInfo)) {
            netConfig.extraInfo = "";
        } else {
            netConfig.extraInfo = this.extraInfo;
        }
        netConfig.module = "rts_net";
        netConfig.platform = 6;
        netConfig.token = config.encryptToken;
        netConfig.extra = config.extra;
        // 网络制式
        short type = (short) 0;
        // type is an intermediate code: 1, 2 and 3 for the listed 2G, 3G and 4G mobile subtypes,
        // and 10 for Wi-Fi. It stays 0 when there is no manager, no active network, another
        // network kind or an unlisted mobile subtype.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            type = 1; // 2G
                            break;
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            type = 2; // 3G
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            type = 3; // 4G
                            break;
                    }
                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    type = 10;
                }
            }
        }
        // Maps the intermediate code to the value that is sent: 2G becomes 11, 3G becomes 1, 4G
        // becomes 12, Wi-Fi becomes 2 and unknown becomes 0. An LTE connection therefore goes out
        // as 12.
        switch (type) {
            case 0:
                netConfig.netType = 0;
                break;
            case 1: // 2G
                netConfig.netType = 11;
                break;
            case 2: // 3G
                netConfig.netType = 1;
                break;
            case 3: // 4G
                netConfig.netType = 12;
                break;
            case 10:
                netConfig.netType = 2;
                break;
        }
        // 运营商
        netConfig.operator = 0xFF;
        // The operator stays 0xFF (255) unless the SIM operator string starts with "460" and the
        // remaining characters are digits only. In that case the remainder is parsed as a number,
        // so "46001" gives 1 and "46011" gives 11. A null manager or an empty operator string
        // keeps 255.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operatorString = null;
        if (manager != null) {
            operatorString = manager.getSimOperator();
        }
        if (!TextUtils.isEmpty(operatorString) && operatorString.startsWith("460")) {
            String mccMnc = operatorString.substring(3);
            if (TextUtils.isDigitsOnly(mccMnc)) {
                netConfig.operator = Integer.parseInt(mccMnc);
            }
        }
        netConfig.version = 1;
        // proxyEnabled is sent as 1 or 0 whether or not a proxy is configured. The proxy fields
        // below are filled only when config.proxy is non-null, with the address written as
        // host:port.
        netConfig.proxyEnabled = config.proxyEnabled ? 1 : 0;
        RtsConfig.ProxyConfig proxy = config.proxy;
        if (proxy != null) {
            netConfig.hasProxy = true;
            netConfig.proxyType = proxy.type;
            netConfig.proxyUser = config.proxy.user;
            netConfig.proxyPassword = config.proxy.password;
            netConfig.proxyAddress = config.proxy.host + ":" + config.proxy.port;
        }
        return netConfig;
    }

    /**
     * Logs the event and forwards it to the listener when one is set.
     */
    @Override
    public final void onConnected() {
        com.netease.nimlib.log.Logger.info("RTSEngineImpl", "onConnected");
        if (listener != null) {
            listener.onConnected();
        }
    }

    @Override
    public final void onDisconnected() {
        com.netease.nimlib.log.Logger.info("RTSEngineImpl", "onDisconnected");
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    /**
     * Re-validates and stores the config on every attempt, so an invalid config throws
     * IllegalArgumentException here, including when called from onLogin. The return value is
     * whatever NetClient.connect reports.
     */
    private boolean tryConnect(final RtsConfig config, final int retryIndex) throws IllegalArgumentException {
        applyConfig(config);
        net_config netConfig = buildNetConfig(retryIndex);
        return netClient.connect(netConfig);
    }

    @Override
    public final boolean isActive() {
        // True only while started is set, stop has not run and the client reports a connection.
        return started && !stopped && netClient.isConnected();
    }

    @Override
    public final void start() {
        // Reconnects only when started is already true; otherwise the call does nothing.
        if (started) {
            netClient.reconnect();
        }
    }

    @Override
    public final void stop() {
        // close runs at most once; repeated calls only keep stopped set to true.
        if (!stopped) {
            netClient.close();
        }
        stopped = true;
    }

    @Override
    public final void onLogin(auth_result result) {
        com.netease.nimlib.log.Logger.info("RTSEngineImpl", "onLogin->" + result.code + ", path->" + result.path + ", name->" + result.name);
        boolean retry = false;
        // Code 101 triggers a retry with the next index, and any other code goes straight to
        // onLoginError. Example with a maximum of 3: retryIndex 1 becomes 2 and the engine
        // connects with index 2. The next 101 makes it 3, so no index retry runs; in IP-list mode
        // ipList is then cleared and one attempt restarts at index 0. Without IP-list mode, or
        // when connect returns false, retry stays false and the listener receives the code and
        // name.
        if (result.code == 101) {
            retryIndex++;
            if (retryIndex < RtsConfig.getMaxRetry(config)) {
                retry = tryConnect(config, retryIndex);
            }
            // Runs only after the index attempts are used up. The two conditions cannot both hold
            // in one call, so this never overwrites a retry result from the line above.
            if (RtsConfig.useIpList(config) && retryIndex >= RtsConfig.getMaxRetry(config)) {
                config.ipList = null;
                retryIndex = 0;
                retry = tryConnect(config, retryIndex);
            }
        }
        if (!retry) {
            if (listener != null) {
                listener.onLoginError(result.code, result.name);
            }
        }
    }

    @Override
    public final void onUserLeave(long uid, int cause) {
        com.netease.nimlib.log.Logger.info("RTSEngineImpl", "onUserLeave ->" + uid + " type->" + cause);
        if (listener != null) {
            listener.onUserLeave(uid, cause);
        }
    }

    @Override
    public final void onUserJoin(user_info userInfo) {
        // Only the uid from user_info is forwarded.
        com.netease.nimlib.log.Logger.info("RTSEngineImpl", "onUserJoin ->" + userInfo.uid);
        if (listener != null) {
            listener.onUserJoin(userInfo.uid);
        }
    }

    @Override
    public final void onError(int error) {
        com.netease.nimlib.log.Logger.info("RTSEngineImpl", "onError ->" + error);
        if (listener != null) {
            // Error 0x3ea is logged but not forwarded; every other code reaches the listener.
            if (error != 0x3ea) {
                listener.onError(error);
            }
        }
    }
}
