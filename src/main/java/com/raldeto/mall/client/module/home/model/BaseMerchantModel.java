/*
 * Runs a paged merchant search and reports results to one registered OnSearchCallback. doSearch
 * stores the inputs in fields, then either starts a location request and searches from
 * onLocationChanged, or fills coordinates at once and searches directly. realDoSearch sends the
 * request on the io scheduler, parses the JSON reply into a cursor page of MerchantBean and
 * delivers it on the main thread. After delivery, clearParams resets most fields. Set the callback
 * before searching; release destroys the location manager.
 */
package com.raldeto.mall.client.module.home.model;

import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.http.CursorResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.manager.LocationManager;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 公共的商户搜索model
 */
public class BaseMerchantModel implements LocationManager.LocationCallback {

    /**
     * Stays 0 until fillLatLongData reads a successful fix, and clearParams resets it to 0, so a
     * search with no fix sends 0,0.
     */
    private double latitude;

    private double longitude;

    private String type;

    private LocationManager mLocationManager;

    private OnSearchCallback mSearchCallback;

    /**
     * Search inputs are held here between doSearch and the deferred search in onLocationChanged,
     * since the location path cannot pass them along.
     */
    private String position;
    private String accountId;
    private String name;
    private String cursor;
    private int pageSize;
    private String city;
    private String district;


    /**
     * 商户搜索
     *
     * @param type      商家类型
     * @param accountId 账户id
     * @param position  位置
     * @param name      商家名称
     * @param cursor    分页位置
     * @param pageSize  分页长度
     */
    public void doSearch(boolean locationFirst, String type
            , String accountId
            , String position
            , String city
            , String district
            , String name
            , String cursor
            , int pageSize) {
        this.type = type;
        this.accountId = accountId;
        this.position = position;
        this.name = name;
        this.cursor = cursor;
        this.pageSize = pageSize;
        this.city = city;
        this.district = district;
        // With locationFirst the search waits for a location callback; the manager is created once
        // and reused by later calls.
        if (locationFirst){
            if (mLocationManager == null) mLocationManager = new LocationManager();
            mLocationManager.register(App.get());
            mLocationManager.addLocationCallback(this).startLocation();
        }else {
            // Passing null skips the live fix. Coordinates come from the manager's last known
            // location when a manager exists, otherwise they keep their current values, such as
            // 0.0 and 0.0 on a first call.
            fillLatLongData(null);
            realDoSearch(type, accountId, latitude, longitude, position, name, cursor, pageSize);
        }
    }

    void realDoSearch(String type, String accountId, double latitude, double longitude,
                      String position, String name, String cursor, int pageSize) {
        // city and district are read from the fields rather than from parameters, so doSearch must
        // have set them first.
        Observable<String> observable = HttpRequestManager.doSearch(type
                , accountId
                , latitude
                , longitude
                , city
                , district
                , position
                , name
                , cursor
                , pageSize);
        // throttleFirst drops emissions within 500 ms of one it passed. subscribeOn puts the
        // request and parsing on the io scheduler, and observeOn moves delivery to the main
        // thread.
        observable.throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Result<CursorResult<List<MerchantBean>>>>>() {
                    @Override
                    public ObservableSource<Result<CursorResult<List<MerchantBean>>>> apply(@NonNull String s) throws Exception {
                        // The TypeToken carries the nested generic type, so Gson-style parsing
                        // keeps the List<MerchantBean> element type despite erasure.
                        Result<CursorResult<List<MerchantBean>>> result = HSON.parse(s, new TypeToken<Result<CursorResult<List<MerchantBean>>>>() {
                        });
                        return Observable.just(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<Result<CursorResult<List<MerchantBean>>>>() {
                    @Override
                    public void onSuccess(Result<CursorResult<List<MerchantBean>>> listResult) {
                        if (mSearchCallback != null) {
                            mSearchCallback.onSuccess(listResult);
                        }
                        // The fields are cleared after both success and failure, even when no
                        // callback is set.
                        clearParams();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (mSearchCallback != null) {
                            mSearchCallback.onFailed(e);
                        }
                        clearParams();

                    }
                });
    }

    /**
     * cursor returns to "0" rather than null. city and district are left as they are until the
     * next doSearch overwrites them.
     */
    private void clearParams() {
        this.type = null;
        this.accountId = null;
        this.latitude = 0D;
        this.longitude = 0D;
        this.position = null;
        this.name = null;
        this.cursor = "0";
        this.pageSize = 0;

    }

    @Override
    public void onLocationChanged(@Nullable AMapLocation aMapLocation) {
        this.fillLatLongData(aMapLocation);
        // Each location update runs a search with whatever the fields hold at that moment.
        realDoSearch(type, accountId, latitude, longitude, position, name, cursor, pageSize);
    }

    void fillLatLongData(AMapLocation aMapLocation){
        // A fix counts only with LOCATION_SUCCESS. Otherwise the manager's last known location is
        // tried under the same rule, and if both fail the coordinates are left unchanged.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            this.latitude = aMapLocation.getLatitude();
            this.longitude = aMapLocation.getLongitude();
        }else if (mLocationManager != null){
            aMapLocation = mLocationManager.getLastKnowLocation();
            if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS){
                this.latitude = aMapLocation.getLatitude();
                this.longitude = aMapLocation.getLongitude();
            }
        }
    }

    /**
     * Does nothing unless doSearch ran with locationFirst; it destroys the one manager those calls
     * share.
     */
    public void release(){
        if (mLocationManager != null){
            mLocationManager.destroy();
        }
    }

    public void setSearchCallback(OnSearchCallback callback) {
        this.mSearchCallback = callback;
    }

    public interface OnSearchCallback {
        void onSuccess(Result<CursorResult<List<MerchantBean>>> result);

        void onFailed(Throwable throwable);
    }
}
