// Stand-in for com.netease.nimlib.protocol.handler.ResponseHandler, the base of the NIM IM SDK core's response
// handlers (the core is not served at a version matching the in-tree SDK files). RtsRenderTask and
// DocumentRenderTask extend it and call no member of it, so it declares none.
package com.netease.nimlib.protocol.handler;

public abstract class ResponseHandler {
}
