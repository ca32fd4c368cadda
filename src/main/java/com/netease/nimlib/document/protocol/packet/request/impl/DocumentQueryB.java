/*
 * Declares an empty final Request subclass that adds no fields or methods.
 */
package com.netease.nimlib.document.protocol.packet.request.impl;

public final class DocumentQueryB extends com.netease.nimlib.protocol.request.Request {

}
