/*
 * Routes MiPush SDK logging into the app Logger: plain messages as debug, and messages with a
 * throwable as errors.
 */
package com.raldeto.mall.client.http.push;

import com.raldeto.common.util.Logger;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;

import java.util.Locale;

public class PushLogger implements LoggerInterface {


    public static String TAG = "PushLogger";

    @Override
    public void setTag(String tag) {
        // TAG is static, so setTag changes the tag for every instance.
        TAG = tag;
    }

    @Override
    public void log(String content) {
        Logger.d(TAG, content);
    }

    @Override
    public void log(String content, Throwable t) {
        Logger.e(TAG, String.format(Locale.getDefault(), "%s    %s", content, t.getMessage()));
    }
}
