/*
 * Base of the verb-specific builders, whose api, sysParams and bizParams fields
 * ParamsBuilder.sign() fills. A request runs one of two ways: rxRequest goes through Retrofit via
 * buildRetrofitRequest, while request goes through OkHttp via getRequest and reports to a
 * DataCallback on the main thread. Both first run the controller's network check when it asks for
 * one. Both let the controller's unitHandle drop a response before the caller sees it.
 */
package com.raldeto.common.http.builder;

import android.os.Handler;
import android.os.Looper;

import com.raldeto.common.http.HTTP;
import com.raldeto.common.http.annotation.Method;
import com.raldeto.common.http.handler.DataCallback;
import com.raldeto.common.http.handler.HttpConfigController;
import com.raldeto.common.util.NetworkUtil;

import io.reactivex.Observable;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class RequestBuilder {
    protected Object tag;
    protected String api;
    protected String sysParams;
    protected String bizParams;
    protected boolean duplicateEncode;

    public RequestBuilder(@Method String method) {
    }

    /**
     * Every signed request targets one router endpoint; the API name travels in sysParam's
     * "method".
     */
    protected String url() {
        return HTTP.baseUrl() + "/router";
    }

    protected abstract Request getRequest();

    protected abstract Observable<String> buildRetrofitRequest();

    private static boolean noNetwork(HttpConfigController c) {
        // Returns false, meaning go ahead, when there is no controller, when checks are off or
        // when a network is connected. Only in the remaining case does it show the no-network tip.
        if (c == null || !c.networkCheck() || NetworkUtil.has(c.context())) return false;
        c.showFailedTip(HttpConfigController.ERROR_NO_NETWORK);
        return true;
    }

    public Observable<String> rxRequest() {
        HttpConfigController c = HTTP.getConfigController();
        if (noNetwork(c)) return Observable.error(new ConnectException("network unavailable"));
        Observable<String> observable = buildRetrofitRequest();
        // filter drops a response for which unitHandle returns false, so the observable then
        // completes without emitting a value instead of erroring.
        return c == null ? observable : observable.filter(c::unitHandle);
    }

    public void request(final DataCallback callback) {
        final HttpConfigController c = HTTP.getConfigController();
        // OkHttp calls back on its own threads; posting through this handler puts every callback
        // on the main thread.
        final Handler main = new Handler(Looper.getMainLooper());
        if (noNetwork(c)) {
            // Posted rather than called directly, so onFailed runs on the main thread and only
            // after request has returned.
            main.post(() -> callback.onFailed(0, null, new ConnectException("network unavailable")));
            return;
        }
        HTTP.client().newCall(getRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    if (c != null) c.showFailedTip(HttpConfigController.ERROR_REQUEST);
                    callback.onFailed(0, call, e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException, so it takes the same path as a
                    // network failure.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // The body is read on the OkHttp thread; only the resulting string is passed
                    // to the main thread.
                    final String body = response.body().string();
                    main.post(() -> {
                        // When unitHandle returns false, neither onSuccess nor onFailed is called.
                        if (c == null || c.unitHandle(body)) callback.onSuccess(0, body);
                    });
                } catch (IOException e) {
                    // Reuses the failure handling: the ERROR_REQUEST tip, then onFailed with this
                    // exception.
                    onFailure(call, e);
                } finally {
                    // The response is closed on every outcome, including after the failure path.
                    response.close();
                }
            }
        });
    }
}
