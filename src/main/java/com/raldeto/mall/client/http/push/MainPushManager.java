/*
 * Lazily created singleton that registers the app with Xiaomi MiPush and sets or clears the push
 * alias.
 */
package com.raldeto.mall.client.http.push;

import android.content.Context;

import com.raldeto.mall.client.util.AppUtil;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class MainPushManager {

    private static MainPushManager sPushManager;
    private final static String APP_ID = "YOUR_MIPUSH_APP_ID";
    private final static String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    private static final String TAG = "MainPushManager";

    private MainPushManager() {
    }

    public static MainPushManager getPushManger() {

        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads from each creating an instance.
        if (sPushManager == null) {
            synchronized (MainPushManager.class) {
                if (sPushManager == null) {
                    sPushManager = new MainPushManager();
                }
            }
        }
        return sPushManager;
    }

    public void registerPush(Context applicationContext) {
        // Registration, installing the PushLogger bridge and disabling push file logging all
        // happen only when AppUtil.shouldInit returns true.
        if (AppUtil.shouldInit()) {
            MiPushClient.registerPush(applicationContext, APP_ID, APP_KEY);
            Logger.setLogger(applicationContext, new PushLogger());
            Logger.disablePushFileLog(applicationContext);
        }
    }

    public void setAlias(Context context, String alias) {
        // Both alias calls pass the context and the alias, with null as the third argument.
        MiPushClient.setAlias(context, alias, null);
    }

    public void unsetAlias(Context context, String alias) {
        MiPushClient.unsetAlias(context, alias, null);
    }
}
