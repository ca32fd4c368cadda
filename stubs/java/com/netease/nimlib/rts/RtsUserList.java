// Stand-in for com.netease.nimlib.rts.RtsUserList, the NIM IM SDK's user list of a real-time session channel (the
// SDK core is not served at a version matching the in-tree SDK files). The tree only names it as a result type,
// so it declares no member.
package com.netease.nimlib.rts;

public class RtsUserList {
}
