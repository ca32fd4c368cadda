// Stand-in for com.netease.nimlib.rts.RtsChannel, the NIM IM SDK's real-time session channel (the SDK core is not
// served at a version matching the in-tree SDK files). The tree calls getChannelId() and getUserIds().
package com.netease.nimlib.rts;

import java.util.List;

public interface RtsChannel {

    long getChannelId();

    List<String> getUserIds();
}
