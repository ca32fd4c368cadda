/*
 * Empty final subclass of com.netease.nimlib.d.c.a that has no members.
 */
package com.netease.nimlib.avsignalling.e;

public final class a extends com.netease.nimlib.d.c.a {
}
