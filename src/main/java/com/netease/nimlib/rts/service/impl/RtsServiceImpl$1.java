/*
 * Declares an empty final EventObserver subclass typed on the RtsMessageG request.
 */
package com.netease.nimlib.rts.service.impl;

import com.netease.nimlib.rts.protocol.packet.request.impl.RtsMessageG;
import com.netease.nimlib.service.EventObserver;

final class RtsServiceImpl$1 extends EventObserver<RtsMessageG> {
}
