/*
 * Empty final subclass of i that declares no members of its own.
 */
package com.netease.nimlib.avsignalling.a;

import com.netease.nimlib.d.b.i;

public final class d extends i {
}
