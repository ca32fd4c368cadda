/*
 * Declares an empty final ResponseHandler subclass that adds no members.
 */
package com.netease.nimlib.rts.protocol.handler.impl;

import com.netease.nimlib.protocol.handler.ResponseHandler;

public final class RtsRenderTask extends ResponseHandler {

}
