/*
 * Declares an empty final class with no fields or methods.
 */
package com.netease.nimlib.rts.config;

public final class RtsConfigUtil {

}
