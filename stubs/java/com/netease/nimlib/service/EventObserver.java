// Stand-in for com.netease.nimlib.service.EventObserver, the NIM IM SDK core's observer of events of type T (the
// core is not served at a version matching the in-tree SDK files). The tree's observers (RtsServiceImpl$1/$2)
// override nothing and nothing registers them, so it declares no member.
package com.netease.nimlib.service;

public abstract class EventObserver<T> {
}
