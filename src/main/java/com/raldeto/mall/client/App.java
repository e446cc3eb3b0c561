/*
 * Application entry point. When the process starts it sets up logging, toasts, LitePal, Stetho,
 * Umeng sharing, MiPush, the city database, profile storage and the HTTP request manager, and it
 * keeps itself in a static field for global access. It also caches the difference between the
 * server clock and the local clock, so that other code can compute server time.
 */
package com.raldeto.mall.client;

import android.support.multidex.MultiDexApplication;

import com.facebook.stetho.Stetho;
import com.raldeto.common.util.Logger;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.db.city.CityDBManager;
import com.raldeto.mall.client.http.push.MainPushManager;
import com.raldeto.mall.client.manager.UmengShareManager;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import org.litepal.LitePal;

public class App extends MultiDexApplication {
    private static App sApp;

    public static App get() {
        return sApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debugEnabled("JCGY", true);
        // This runs before the initializers below, so App.get() returns this instance to anything
        // that runs after this point.
        sApp = this;
        ToastUtil.init(this);
        LitePal.initialize(this);
        Stetho.initializeWithDefaults(this);
        UmengShareManager.getManager().register(this);
        MainPushManager.getPushManger().registerPush(this);
        CityDBManager.getManager().initAsync(this);
        ProfileStrorageUtil.init(this);
        HttpRequestManager.initialize(this);
    }

    /**
     * The value -1 marks the offset as not yet loaded. If the stored offset is itself -1, it is
     * read again on every call.
     */
    private static long diffTimestamp = -1;

    public static long getDiffTimestamp() {
        if (diffTimestamp == -1) {
            diffTimestamp = ProfileStrorageUtil.getDiffTimestamp();
        }
        return diffTimestamp;
    }

    public static void setDiffTimestamp(long diffTimestamp) {
        App.diffTimestamp = diffTimestamp;
    }

    public static long getServerTimestamp() {
        // For example, a local clock of 1000 and an offset of 250 give a server time of 1250.
        return System.currentTimeMillis() + getDiffTimestamp();
    }
}
