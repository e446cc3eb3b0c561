/*
 * Fetches the full goods category list and parses it from the raw response string.
 * createRemoteObservable builds the request-and-parse chain. getProductCategory subscribes to that
 * chain on the io scheduler and delivers the result to the callback on the Android main thread. A
 * parse failure becomes an APIException with code 96060 and reaches subscribers as a stream error.
 */
package com.raldeto.mall.client.module.main.model;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.pojo.BaseResult;
import com.raldeto.common.http.util.APIException;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.Logger;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BaseGoodsCategoryModel {
    public void getProductCategory(SimpleRxCallback<List<GoodsCategoryBean>> callback) {
        // Building the Observable does no work; the request starts only at subscribe.
        Observable<List<GoodsCategoryBean>> remoteObservable = createRemoteObservable();

        remoteObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    private Observable<List<GoodsCategoryBean>> createBufferObservable(SimpleRxCallback<List<GoodsCategoryBean>> callback) {
        return null;
    }

    public Observable<List<GoodsCategoryBean>> createRemoteObservable() {
        return HttpRequestManager.requestAllCategory()
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<List<GoodsCategoryBean>>>() {
                    @Override
                    public ObservableSource<List<GoodsCategoryBean>> apply(@NonNull String s) throws Exception {
                        // Logs the entire response body at debug level.
                        Logger.d("jsy  requestAllCategory result " + s);
                        BaseResult<List<GoodsCategoryBean>> baseResult = null;
                        try {
                            baseResult = HSON.parse(s, new TypeToken<BaseResult<List<GoodsCategoryBean>>>() {
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Replaces any parse exception with one APIException, so subscribers
                            // see a single error code rather than the parser's exception.
                            throw new APIException("96060", "数据解析异常");
                        }
                        // If the parsed result has null data, Observable.just throws inside
                        // flatMap, and RxJava turns that into an error for the subscriber.
                        return Observable.just(baseResult.data);
                    }
                }).observeOn(Schedulers.io())
                .doOnNext(new Consumer<List<GoodsCategoryBean>>() {
                    @Override
                    public void accept(@NonNull List<GoodsCategoryBean> goodsCategoryBeen) throws Exception {
                    }
                });
    }
}
