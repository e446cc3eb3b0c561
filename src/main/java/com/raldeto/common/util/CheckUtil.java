/*
 * Throws a NullPointerException with no message when its argument is null, and otherwise does
 * nothing.
 */
package com.raldeto.common.util;

public final class CheckUtil {
    private CheckUtil() {
    }

    public static void checkNotNull(Object object) {
        if (object == null) throw new NullPointerException();
    }
}
