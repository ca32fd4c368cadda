// Stand-in for com.netease.nimlib.protocol.response.Response, the base of the NIM IM SDK core's responses (the
// core is not served at a version matching the in-tree SDK files). The tree's responses extend it and call no
// member of it, so it declares none.
package com.netease.nimlib.protocol.response;

public abstract class Response {
}
