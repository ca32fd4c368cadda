/*
 * Holds no members; the private constructor prevents creating any instance.
 */
package com.brinoria.xrichtext;

public final class GlideApp {
    private GlideApp() {
    }

}
