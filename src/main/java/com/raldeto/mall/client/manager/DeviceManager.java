/*
 * Singleton that gathers device, screen and app build facts into one DeviceUUIDRequest on the
 * first call and returns that same object afterwards; the account and device ids are written into
 * it later.
 */
package com.raldeto.mall.client.manager;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.raldeto.mall.client.BuildConfig;
import com.raldeto.mall.client.module.front.model.DeviceUUIDRequest;

/**
 * The device report, built once; deviceUid stays null until the server has given one.
 */
public class DeviceManager {
    private static final DeviceManager sManager = new DeviceManager();
    private DeviceUUIDRequest mRequest;

    public static DeviceManager getManager() {
        return sManager;
    }

    /**
     * Built from the first caller's context; later calls ignore their context, so screen width and
     * height stay as measured then, even if the device rotates afterwards.
     */
    public synchronized DeviceUUIDRequest getDeviceRequest(Context context) {
        if (mRequest == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            DeviceUUIDRequest request = new DeviceUUIDRequest();
            request.deviceName = Build.DEVICE;
            request.deviceType = "Android";
            request.deviceModel = Build.MODEL;
            request.deviceSdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            request.displayDpi = String.valueOf(metrics.densityDpi);
            request.displayScreenHeight = String.valueOf(metrics.heightPixels);
            request.displayScreenWidth = String.valueOf(metrics.widthPixels);
            request.appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            request.appVersion = BuildConfig.VERSION_NAME;
            request.appStage = BuildConfig.BUILD_TYPE;
            request.appDistribution = BuildConfig.FLAVOR;
            request.deviceSn = Build.SERIAL;
            request.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            mRequest = request;
        }
        return mRequest;
    }

    public synchronized void setAccountId(String accountId) {
        // Before the first getDeviceRequest there is no request, so the id is dropped rather than
        // kept for later.
        if (mRequest != null) mRequest.accountId = accountId;
    }

    public synchronized void setDeviceUUID(String deviceUid) {
        // Same rule as setAccountId: ignored until the request exists.
        if (mRequest != null) mRequest.deviceUid = deviceUid;
    }
}
