// Stand-in for com.netease.nimlib.rts.internal.net.NetClient, the network client of the NIM IM SDK's real-time
// session, with its Listener (the SDK core is not served at a version matching the in-tree SDK files). The
// client's work is a connection to the SDK's servers, which a plain stand-in does not make, and nothing in the
// tree creates one (RtsEngineImpl's netClient is never assigned), so it declares only the calls RtsEngineImpl
// makes and the events it listens to.
package com.netease.nimlib.rts.internal.net;

public abstract class NetClient {

    public abstract boolean connect(net_config config);

    public abstract boolean isConnected();

    public abstract void reconnect();

    public abstract void close();

    public interface Listener {

        void onConnected();

        void onDisconnected();

        void onLogin(auth_result result);

        void onUserLeave(long uid, int cause);

        void onUserJoin(user_info userInfo);

        void onError(int error);
    }
}
