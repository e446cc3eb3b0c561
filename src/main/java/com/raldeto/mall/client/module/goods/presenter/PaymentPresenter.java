/*
 * Sends a third-party payment request for an order and reports the outcome to the payment view.
 * The request built by HttpRequestManager runs on the IO scheduler, and its result comes back on
 * the Android main thread, where the view is called only if checkNull reports it still attached.
 */
package com.raldeto.mall.client.module.goods.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.goods.bean.OrderPayAppDTO;
import com.raldeto.mall.client.module.goods.contract.PaymentContract;
import com.raldeto.mall.client.module.goods.model.PaymentModel;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaymentPresenter extends PresenterImpl<PaymentContract.View, PaymentContract.Model> implements
        PaymentContract.Presenter {
    public PaymentPresenter(PaymentContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected PaymentContract.Model createModel() {
        return new PaymentModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void payByThird(OrderPayAppDTO orderPayAppDTO, final int type) {
        // The type argument goes unchanged into both callbacks so the view can tell which payment
        // channel answered. Success passes the response string with an empty message, and failure
        // passes null with a retry message.
        HttpRequestManager.payByThird(orderPayAppDTO, type)
                .rxRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (!checkNull()) {
                            getView().onPayCallback(s, type, "");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (!checkNull()) {
                            getView().onPayCallback(null, type, "支付失败,请重试");
                        }
                    }
                });
    }
}
