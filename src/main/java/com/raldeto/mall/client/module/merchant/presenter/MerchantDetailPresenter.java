/*
 * Loads merchant details and hands the outcome to the fragment view. The model's Observable of the
 * raw response string is subscribed on the io scheduler and parsed into a
 * Result<MerchantDetailBean> with HSON and a TypeToken. The result is then observed on the Android
 * main thread. Success, server-side failure and transport errors all end in the same view
 * callback: with the result on success, and with null plus a message otherwise.
 */
package com.raldeto.mall.client.module.merchant.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.main.bean.MerchantDetailBean;
import com.raldeto.mall.client.module.merchant.contract.MerchantDetailContract;
import com.raldeto.mall.client.module.merchant.model.MerchantDetailModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MerchantDetailPresenter extends PresenterImpl<MerchantDetailContract.View, MerchantDetailContract.Model> implements MerchantDetailContract.Presenter {
    public MerchantDetailPresenter(MerchantDetailContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected MerchantDetailContract.Model createModel() {
        return new MerchantDetailModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void queryMerchantDetail(MerchantBean merchantBean) {
        // Each call builds a new Observable from the model, so repeated calls send separate
        // requests.
        Observable<String> observable = getModel().queryMerchantDetail(merchantBean);
        // The request and JSON parsing run on the io scheduler, and the observeOn below moves
        // delivery to the main thread so the view can touch its widgets.
        observable.subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Result<MerchantDetailBean>>>() {
                    @Override
                    public ObservableSource<Result<MerchantDetailBean>> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                        // The anonymous TypeToken subclass keeps the full generic type, so the
                        // nested data field is parsed as MerchantDetailBean.
                        Result<MerchantDetailBean> result = HSON.parse(s, new TypeToken<Result<MerchantDetailBean>>() {
                        });
                        return Observable.just(result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<Result<MerchantDetailBean>>() {
                    @Override
                    public void onSuccess(Result<MerchantDetailBean> result) {
                        // The view is called only when checkNull() is false, which guards replies
                        // that arrive after the view has gone.
                        if (!checkNull()) {
                            if (result.isOk()) {
                                getView().onQueryMerchantDetailCallback(result, result.msg);
                            } else {
                                // A result that is not ok is sent to onFailed with the server's
                                // msg, so the view gets the same null-plus-message shape as a
                                // network error.
                                onFailed(new Throwable(result.msg));
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (!checkNull()) {
                            // The message comes from the throwable: either the server msg wrapped
                            // above, or the error raised by the request or by parsing.
                            getView().onQueryMerchantDetailCallback(null, throwable.getMessage());
                        }
                    }
                });
    }


}
