// Stand-in for com.netease.nimlib.protocol.callback.Callback, the NIM IM SDK core's request callback (the core is
// not served at a version matching the in-tree SDK files). SignallingServiceImpl$1..$8 extend it and override
// nothing, and nothing in the tree calls it, so it declares no member.
package com.netease.nimlib.protocol.callback;

public abstract class Callback {
}
