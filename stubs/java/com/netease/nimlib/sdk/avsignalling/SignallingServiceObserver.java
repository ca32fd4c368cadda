// Stand-in for com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver, the NIM IM SDK's signalling
// observer API (the SDK core is not served at a version matching the in-tree SDK files). The tree uses only its
// class name (SignallingObserverHolder's log tag), so it declares no member.
package com.netease.nimlib.sdk.avsignalling;

public interface SignallingServiceObserver {
}
