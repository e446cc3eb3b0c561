/*
 * Sends a DELETE whose body is the JSON of a RequestEntity holding the signed sysParam and
 * bizParam strings. It does this as an OkHttp request to the router URL for the callback path, or
 * through APIService.deleteInvoke for the Rx path. Both paths build the entity from the fields
 * that ParamsBuilder.sign() fills in.
 */
package com.raldeto.common.http.builder;

import com.raldeto.common.http.HTTP;
import com.raldeto.common.http.annotation.Method;
import com.raldeto.common.http.pojo.RequestEntity;
import com.raldeto.common.util.HSON;

import io.reactivex.Observable;

import okhttp3.Request;
import okhttp3.RequestBody;

/** DELETE carries {"sysParam":..,"bizParam":..} as a JSON body (APIService.deleteInvoke). */
public class DeleteRequestBuilder extends RequestBuilder {

    public DeleteRequestBuilder(@Method String method) {
        super(method);
    }

    private RequestEntity entity() {
        return new RequestEntity(sysParams, bizParams);
    }

    @Override
    protected Request getRequest() {
        // The request is tagged with the API name unless a tag was already set.
        if (tag == null) tag = api;
        return new Request.Builder()
                .delete(RequestBody.create(HTTP.JSON, HSON.toJson(entity())))
                .url(url()).tag(tag).build();
    }

    @Override
    protected Observable<String> buildRetrofitRequest() {
        return HTTP.getService().deleteInvoke(entity());
    }
}
