// Stand-in for the Xiaomi push SDK's client: there is no push service here, so calls are only logged.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("push stand-in: registerPush " + appId);
    }

    public static void setAlias(Context context, String alias, String category) {
        Logger.log("push stand-in: setAlias " + alias);
    }

    public static void unsetAlias(Context context, String alias, String category) {
        Logger.log("push stand-in: unsetAlias " + alias);
    }
}
