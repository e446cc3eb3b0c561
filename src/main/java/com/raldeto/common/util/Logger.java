/*
 * Wraps android Log so nothing is written until debugEnabled(tag, true). d(msg) uses the tag
 * "Logger" until debugEnabled sets another, and String.valueOf turns a null msg into "null".
 */
package com.raldeto.common.util;

import android.util.Log;

public final class Logger {
    private static boolean sDebug;
    private static String sTag = "Logger";

    private Logger() {
    }

    public static void debugEnabled(String defaultTag, boolean debug) {
        sTag = defaultTag;
        sDebug = debug;
    }

    public static void d(String msg) {
        d(sTag, msg);
    }

    public static void d(String tag, Object msg) {
        if (sDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (sDebug) Log.e(tag, String.valueOf(msg));
    }
}
