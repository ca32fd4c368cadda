/*
 * Declares an empty final class with no fields or methods.
 */
package com.netease.nimlib.rts.service;

public final class RtsConstants {
}
