/*
 * Declares the Retrofit endpoints that the request builders call through HTTP.getService(); each
 * call returns the raw response body as an RxJava Observable of String. Every method except path
 * targets "/router" and sends a sysParam/bizParam pair, either as form fields or as query
 * parameters.
 */
package com.raldeto.common.http;

import com.raldeto.common.http.pojo.RequestEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @ClassName: APIService
 * @Description: 服务
 */
public interface APIService {
    @POST("/router")
    @FormUrlEncoded
    Observable<String> post(@Field("sysParam") String sysParam, @Field("bizParam") String bizParam);

    /**
     * Both query values are marked encoded, so Retrofit sends them as given and does not encode
     * them again; GetRequestBuilder passes them in already URL-encoded.
     */
    @GET("/router")
    Observable<String> get(@Query(value = "sysParam", encoded = true) String sysParam, @Query(value = "bizParam", encoded = true) String bizParam);

    @DELETE("/router")
    @FormUrlEncoded
    Observable<String> delete(@Field("sysParam") String sysParam, @Field("bizParam") String bizParam);

    @retrofit2.http.HTTP(method = "DELETE",path = "/router",hasBody = true)
    Observable<String> deleteInvoke(@Body RequestEntity requestEntity);

    @PUT("/router")
    @FormUrlEncoded
    Observable<String> put(@Field("sysParam") String sysParam, @Field("bizParam") String bizParam);

    /**
     * The path value replaces the {path} segment, which lets a caller hit any single-segment path
     * on the base URL.
     */
    @GET("/{path}")
    Observable<String> path(@Path("path") String path);

}
