// Stand-in for com.netease.nimlib.sdk.avsignalling.SignallingService, the NIM IM SDK's signalling service API
// (the SDK core is not served at a version matching the in-tree SDK files). SignallingServiceImpl implements it
// and declares no method, so it declares none.
package com.netease.nimlib.sdk.avsignalling;

public interface SignallingService {
}
