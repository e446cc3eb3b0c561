/*
 * Fetches delivery tracking data for a code from the server and hands it to the view. The request
 * runs on the RxJava IO scheduler, and the reply is handled on the Android main thread. Every
 * outcome reaches the view through onRequestCallback. An ok reply gives the parsed data with an
 * empty message. Any other outcome gives null data with either the server message or a fixed retry
 * message.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.Logger;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.person.bean.DeliveryResultBean;
import com.raldeto.mall.client.module.person.contract.DeliveryPathContract;
import com.raldeto.mall.client.module.person.model.DeliveryPathModel;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeliveryPathPresenter extends PresenterImpl<DeliveryPathContract.View,DeliveryPathContract.Model> implements DeliveryPathContract.Presenter {

    public DeliveryPathPresenter(DeliveryPathContract.View view) {
        super(view);
    }

    @Override
    public void onAttach() {

    }

    @NonNull
    @Override
    protected DeliveryPathContract.Model createModel() {
        return new DeliveryPathModel();
    }

    @Override
    public void requestDeliveryData(String code) {
        // The code is passed to HttpRequestManager unchanged; nothing here checks it for null or
        // empty values.
        HttpRequestManager.queryDeliveryPath(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleRxCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    if (checkNull()) return;
                    // Writes the raw server reply to the debug log before parsing.
                    Logger.d("jsy s " + s);
                    Result<DeliveryResultBean> resultBeanResult = HSON.parse(s,
                            new TypeToken<Result<DeliveryResultBean>>() {
                            });
                    if (resultBeanResult.isOk()) {
                        // An ok reply with no data still reaches the view, as a null bean with an
                        // empty message.
                        getView().onRequestCallback(resultBeanResult.data, "");
                    } else {
                        getView().onRequestCallback(null, resultBeanResult.msg);
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if (checkNull()) return;
                    getView().onRequestCallback(null, "获取物流信息失败，请重试");
                }
            });
    }
}
