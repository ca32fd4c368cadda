// Stand-in for com.netease.nimlib.d.c.a, the request base class of the NIM IM SDK core under the SDK's own shrunk
// name (the core is not served at a version matching the in-tree SDK files). The signalling requests
// com.netease.nimlib.avsignalling.e.a..k extend it and call no member of it, so it declares none; they are sent
// through com.netease.nimlib.d.e.
package com.netease.nimlib.d.c;

public abstract class a {
}
