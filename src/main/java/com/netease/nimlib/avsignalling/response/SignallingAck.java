/*
 * Declares an empty Response subclass that adds no fields or methods.
 */
package com.netease.nimlib.avsignalling.response;

public class SignallingAck extends com.netease.nimlib.protocol.response.Response {
}
