/*
 * Declares an empty final Request subclass that adds no fields or methods.
 */
package com.netease.nimlib.rts.protocol.packet.request.impl;

public final class RtsMessageE extends com.netease.nimlib.protocol.request.Request {

}
