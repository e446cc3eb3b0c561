/*
 * Receives the outcome of RequestBuilder.request on the main thread; that path always passes id 0.
 */
package com.raldeto.common.http.handler;

import okhttp3.Call;

public interface DataCallback {
    void onSuccess(int id, String body);

    void onFailed(int id, Call call, Exception e);
}
