// Stand-in for com.netease.nimlib.sdk.InvocationFuture, the NIM IM SDK's result of a service call (the SDK core is
// not served at a version matching the in-tree SDK files). The tree only names it as a return type, so it
// declares no member.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
}
