/*
 * Declares an empty final EventObserver subclass typed on the RtsMessageE request.
 */
package com.netease.nimlib.rts.service.impl;

import com.netease.nimlib.rts.protocol.packet.request.impl.RtsMessageE;
import com.netease.nimlib.service.EventObserver;

final class RtsServiceImpl$2 extends EventObserver<RtsMessageE> {
}
