/*
 * Builds form-encoded POST requests with sysParam and bizParam fields, either as an OkHttp Request
 * sent to url() or as a Retrofit call through HTTP.getService().post().
 */
package com.raldeto.common.http.builder;

import com.raldeto.common.http.HTTP;
import com.raldeto.common.http.annotation.Method;

import io.reactivex.Observable;

import java.net.URLEncoder;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequestBuilder extends RequestBuilder {


    public PostRequestBuilder(@Method String method) {
        super(method);
    }

    @Override
    protected Request getRequest() {
        // The tag falls back to api when the caller set none.
        if (tag==null){tag=api;}
        // The form builder encodes each value itself, so with duplicateEncode the bizParams text
        // ends up encoded twice, and once without it.
        Request.Builder builder = new Request.Builder()
                ;

        //拼装body
        FormBody formBody = new FormBody
                .Builder()
                .add("sysParam", sysParams)
                .add("bizParam",duplicateEncode? URLEncoder.encode(bizParams):bizParams)
                .build();
        builder.post(formBody);

        builder.url(url());

        return builder
                .tag(tag)
                .build();
    }

    @Override
    protected Observable<String> buildRetrofitRequest() {
        // This takes the same choice as getRequest: bizParams is encoded beforehand only when
        // duplicateEncode is set, and Retrofit's form encoding then adds the second layer.
        return HTTP.
                getService()
                .post(sysParams,duplicateEncode? URLEncoder.encode(bizParams):bizParams);
    }
}
