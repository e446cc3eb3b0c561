/*
 * Central static entry point for the networking layer. It holds one shared OkHttpClient, the
 * optional HttpConfigController that request builders consult for session, clock offset, network
 * checks and response filtering, and a lazily built Retrofit APIService. Callers start a signed
 * request with get, post, put or delete, each of which returns a ParamsBuilder for that verb, or
 * start a multipart file post with upload. The base URL is read from a system property each time
 * it is needed. getService rebuilds the Retrofit service whenever that URL differs from the one it
 * was last built with.
 */
package com.raldeto.common.http;

import android.content.Context;

import com.raldeto.common.http.builder.ParamsBuilder;
import com.raldeto.common.http.builder.UploadBuilder;
import com.raldeto.common.http.handler.HttpConfigController;
import com.raldeto.common.http.pojo.RequestEntity;
import com.raldeto.common.util.HSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class HTTP {
    /**
     * Used both by the Retrofit body converter below and by DeleteRequestBuilder for its OkHttp
     * body.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    /**
     * The enqueue path, the Retrofit path and uploads all use this one client, so they share its
     * connection pool and dispatcher.
     */
    private static final OkHttpClient sClient = new OkHttpClient();
    private static HttpConfigController sConfigController;
    /**
     * Cached together with sServiceUrl; both are only written inside the synchronized getService,
     * so they always describe the same build.
     */
    private static APIService sService;
    private static String sServiceUrl;

    private HTTP() {
    }

    public static void setConfigController(HttpConfigController controller) {
        sConfigController = controller;
    }

    public static HttpConfigController getConfigController() {
        return sConfigController;
    }

    /** Read on each use: tests set mall.server.url after start-up. */
    public static String baseUrl() {
        String url = System.getProperty("mall.server.url", "http://127.0.0.1:8080");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static OkHttpClient client() {
        return sClient;
    }

    public static synchronized APIService getService() {
        String url = baseUrl();
        // The service is built on first use and rebuilt if the property now names another URL.
        // Retrofit needs a base URL ending in "/", so one is added back.
        if (sService == null || !url.equals(sServiceUrl)) {
            sService = new Retrofit.Builder()
                    .baseUrl(url + "/")
                    .client(sClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new Converter.Factory() {
                        @Override
                        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
                            // Only RequestEntity bodies go through this converter, and they are
                            // serialized to JSON with HSON.toJson. Returning null for any other
                            // type lets Retrofit ask the next converter factory.
                            return type == RequestEntity.class
                                    ? (Converter<RequestEntity, RequestBody>) value -> RequestBody.create(JSON, HSON.toJson(value))
                                    : null;
                        }
                    })
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(APIService.class);
            sServiceUrl = url;
        }
        return sService;
    }

    /**
     * Each call returns a fresh ParamsBuilder. Its method string later decides which
     * RequestBuilder subclass sign() creates.
     */
    public static ParamsBuilder get() {
        return new ParamsBuilder("GET");
    }

    public static ParamsBuilder post() {
        return new ParamsBuilder("POST");
    }

    public static ParamsBuilder put() {
        return new ParamsBuilder("PUT");
    }

    public static ParamsBuilder delete() {
        return new ParamsBuilder("DELETE");
    }

    public static UploadBuilder upload(Context context) {
        return new UploadBuilder(context);
    }
}
