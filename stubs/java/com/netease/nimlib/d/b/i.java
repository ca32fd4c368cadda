// Stand-in for com.netease.nimlib.d.b.i, a base class of the NIM IM SDK core under the SDK's own shrunk name (the
// core is not served at a version matching the in-tree SDK files). The signalling classes
// com.netease.nimlib.avsignalling.a.a..f extend it and call no member of it, so it declares none.
package com.netease.nimlib.d.b;

public abstract class i {
}
