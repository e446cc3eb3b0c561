/*
 * Sends the signed sysParam and bizParam as form fields of a PUT to the router URL on the callback
 * path, and through APIService.put on the Rx path. The OkHttp request is tagged with the API name
 * unless a tag was set.
 */
package com.raldeto.common.http.builder;

import com.raldeto.common.http.HTTP;
import com.raldeto.common.http.annotation.Method;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.Request;

public class PutRequestBuilder extends RequestBuilder {

    public PutRequestBuilder(@Method String method) {
        super(method);
    }

    @Override
    protected Request getRequest() {
        if (tag == null) tag = api;
        FormBody formBody = new FormBody.Builder()
                .add("sysParam", sysParams)
                .add("bizParam", bizParams)
                .build();
        return new Request.Builder().put(formBody).url(url()).tag(tag).build();
    }

    @Override
    protected Observable<String> buildRetrofitRequest() {
        return HTTP.getService().put(sysParams, bizParams);
    }
}
