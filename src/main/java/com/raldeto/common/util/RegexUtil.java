package com.raldeto.common.util;

import java.util.regex.Pattern;

public final class RegexUtil {
    /**
     * Eleven digits starting with 1, for example "12345678901"; both checks return false for null.
     */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");

    private RegexUtil() {
    }

    public static boolean isMobileSimple(String text) {
        return text != null && MOBILE_SIMPLE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
