/*
 * DataCallback base that turns transport failures into onErrorHandle calls; success handling stays
 * with DataCallback's onSuccess, which subclasses implement.
 */
package com.raldeto.mall.client.http;

import com.raldeto.common.http.handler.DataCallback;

import okhttp3.Call;

/**
 * A failed request reaches onErrorHandle with code -1.
 */
public abstract class SimpleDataCallback implements DataCallback {
    @Override
    public void onFailed(int id, Call call, Exception e) {
        onErrorHandle(-1, e);
    }

    public abstract void onErrorHandle(int errorCode, Exception e);
}
