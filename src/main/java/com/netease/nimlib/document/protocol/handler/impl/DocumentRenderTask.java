/*
 * Declares an empty final ResponseHandler subclass that adds no members.
 */
package com.netease.nimlib.document.protocol.handler.impl;

import com.netease.nimlib.protocol.handler.ResponseHandler;

public final class DocumentRenderTask extends ResponseHandler {

}
