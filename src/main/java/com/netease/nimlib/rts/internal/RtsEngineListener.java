/*
 * Callback interface for login errors, connection changes, errors, and users joining or leaving.
 */
package com.netease.nimlib.rts.internal;

public interface RtsEngineListener {

    void onLoginError(int code, String msg);
    void onConnected();
    void onDisconnected();
    void onError(int error);
    void onUserJoin(long uid);
    void onUserLeave(long uid, int reason);

}
