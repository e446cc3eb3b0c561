/*
 * Builds GET requests from the inherited sysParams, bizParams, tag and duplicateEncode fields,
 * either as an OkHttp Request with a hand-built query string or as a Retrofit call through
 * HTTP.getService().get().
 */
package com.raldeto.common.http.builder;

import android.net.Uri;
import android.util.Log;

import com.raldeto.common.http.HTTP;
import com.raldeto.common.http.annotation.Method;

import io.reactivex.Observable;

import java.net.URLEncoder;

import okhttp3.Request;

public class GetRequestBuilder extends RequestBuilder{
    public GetRequestBuilder(@Method String method) {
        super(method);
    }

    @Override
    protected Request getRequest() {
        // The tag falls back to api when the caller set none.
        if (tag==null){tag=api;}

        StringBuilder urlBuilder = new StringBuilder(url());
        // "?" is added only if at least one parameter exists, and "&" only if both do, so with
        // only bizParams the URL ends in "?bizParam=...".
        if (sysParams!=null||bizParams!=null)urlBuilder.append("?");
        if (sysParams!=null){
           urlBuilder.append("sysParam").append("=").append(URLEncoder.encode(sysParams));
        }
        if (sysParams!=null&&bizParams!=null)urlBuilder.append("&");
        if (bizParams !=null){
            String bizString = URLEncoder.encode(bizParams);
            // Uri.encode runs on text that is already percent-encoded, so each "%" becomes "%25":
            // "a&b" becomes "a%26b" and then "a%2526b".
            if (duplicateEncode)bizString=Uri.encode(bizString);
            urlBuilder.append("bizParam").append("=").append(bizString);
        }

        String url = urlBuilder.toString();
        Log.d("HTTP_REQUEST",url);
        return new Request.Builder()
                .get()
                .url(url)
                .tag(tag)
                .build();
    }

    @Override
    protected Observable<String> buildRetrofitRequest() {
        // Encoding happens here because the interface marks both query values as encoded, so
        // Retrofit adds no encoding of its own.
        String bizParam = URLEncoder.encode(bizParams);
        if (duplicateEncode)bizParam=URLEncoder.encode(bizParam);
        return HTTP.getService().get(URLEncoder.encode(sysParams),bizParam);
    }
}
