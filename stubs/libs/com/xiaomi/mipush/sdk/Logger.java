// Stand-in for the Xiaomi push SDK's logger set-up: keeps the app's log sink for MiPushClient.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    static LoggerInterface sLogger;

    public static void setLogger(Context context, LoggerInterface logger) {
        sLogger = logger;
    }

    public static void disablePushFileLog(Context context) {
    }

    static void log(String content) {
        if (sLogger != null) sLogger.log(content);
    }
}
