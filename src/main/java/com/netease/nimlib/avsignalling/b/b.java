/*
 * Empty final class that declares no members or superclass.
 */
package com.netease.nimlib.avsignalling.b;

public final class b {
}
