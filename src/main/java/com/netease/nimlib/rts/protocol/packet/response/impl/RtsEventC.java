/*
 * Declares an empty Response subclass that adds no fields or methods.
 */
package com.netease.nimlib.rts.protocol.packet.response.impl;

public class RtsEventC extends com.netease.nimlib.protocol.response.Response {

}
