/*
 * Wraps an AMap location client for one-shot fixes. register creates and configures the client
 * once, startLocation arms a main-thread timeout, and onLocationChanged fans the first answer out
 * to the registered callbacks. mWaiting lets only one of the client and the timeout answer a
 * request. destroy clears the timeout, the callbacks and the client, so register must run again
 * before the next startLocation.
 */
package com.raldeto.mall.client.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One AMap location client; each startLocation asks for a single fix, which goes to every callback.
 * Without an answer within TIMEOUT the last known location (may be null) goes instead.
 */
public class LocationManager implements AMapLocationListener {
    /**
     * Milliseconds, used both as the client's HTTP timeout and as the fallback delay.
     */
    private static final long TIMEOUT = 10000;
    private AMapLocationClient mClient;
    private final List<LocationCallback> mCallbacks = new ArrayList<>();
    private boolean mWaiting;
    /**
     * Bound to the main looper, so the timeout fallback runs on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            onLocationChanged(getLastKnowLocation());
        }
    };

    public LocationManager register(Context context) {
        if (mClient == null) {
            mClient = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Once mode: the client stops after one fix, so each startLocation yields at most one
            // client answer.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            option.setHttpTimeOut(TIMEOUT);
            mClient.setLocationOption(option);
            mClient.setLocationListener(this);
        }
        return this;
    }

    public LocationManager addLocationCallback(LocationCallback callback) {
        // Duplicates are ignored, so each callback is told once per fix.
        if (!mCallbacks.contains(callback)) mCallbacks.add(callback);
        return this;
    }

    public void removeLocationCallback(LocationCallback callback) {
        mCallbacks.remove(callback);
    }

    public LocationManager startLocation() {
        // Set before starting, so an answer delivered right away is still accepted.
        mWaiting = true;
        mClient.startLocation();
        // Removing the pending timeout first restarts the timer, so a second start made 5 s into
        // the first waits a full 10 s again.
        mHandler.removeCallbacks(mTimeout);
        mHandler.postDelayed(mTimeout, TIMEOUT);
        return this;
    }

    @Nullable
    public AMapLocation getLastKnowLocation() {
        return mClient.getLastKnownLocation();
    }

    public void destroy() {
        mHandler.removeCallbacks(mTimeout);
        mCallbacks.clear();
        if (mClient != null) {
            mClient.onDestroy();
            mClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A client answer after the timeout already answered this request is dropped.
        if (!mWaiting) return;
        mWaiting = false;
        mHandler.removeCallbacks(mTimeout);
        // Iterates over a copy, so a callback may remove itself without breaking the loop.
        for (LocationCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onLocationChanged(location);
        }
    }

    public interface LocationCallback {
        void onLocationChanged(@Nullable AMapLocation location);
    }
}
