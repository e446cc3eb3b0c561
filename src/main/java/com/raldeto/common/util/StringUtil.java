package com.raldeto.common.util;

public final class StringUtil {
    private StringUtil() {
    }

    /**
     * True for null, empty or whitespace-only text; trim strips characters up to U+0020.
     */
    public static boolean isEmptyTrim(String text) {
        return text == null || text.trim().isEmpty();
    }
}
