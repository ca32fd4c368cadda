/*
 * Declares an empty Response subclass that adds no fields or methods.
 */
package com.netease.nimlib.document.protocol.packet.response.impl;

public class DocumentUpdateC extends com.netease.nimlib.protocol.response.Response {
}
