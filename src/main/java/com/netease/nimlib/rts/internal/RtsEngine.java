/*
 * Abstract contract for an engine that can report activity, start and stop.
 */
package com.netease.nimlib.rts.internal;

public abstract class RtsEngine {

    public abstract boolean isActive();
    public abstract void start();
    public abstract void stop();

}
