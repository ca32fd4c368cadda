/*
 * Final class whose only member is a private TAG holding the simple name of
 * SignallingServiceObserver.
 */
package com.netease.nimlib.avsignalling.service;

import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;

public final class SignallingObserverHolder {

    private static final String TAG = SignallingServiceObserver.class.getSimpleName();

}
