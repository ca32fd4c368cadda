/*
 * Declares an empty final Callback subclass that adds no members.
 */
package com.netease.nimlib.avsignalling.service;

import com.netease.nimlib.protocol.callback.Callback;

final class SignallingServiceImpl$5 extends Callback {
}
