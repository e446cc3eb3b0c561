/*
 * Presenter for the order detail screen that sends order requests through HttpRequestManager and
 * reports outcomes back to the view. Each request runs on the RxJava io scheduler, and its reply
 * string is delivered on the Android main thread. There the string is parsed into a Result
 * envelope whose isOk() decides between a success and a failure callback with a message. Results
 * reach the view only when checkNull() returns false. The model comes from createModel(), and
 * onAttach does nothing.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.person.contract.OrderDetailContract;
import com.raldeto.mall.client.module.person.model.OrderDetailModel;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/***************************************************
 * 订单详情
 *
 ***************************************************/
public class OrderDetailPresenter extends PresenterImpl<OrderDetailContract.View, OrderDetailContract.Model>
        implements OrderDetailContract.Presenter {

    public OrderDetailPresenter(OrderDetailContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected OrderDetailContract.Model createModel() {
        return new OrderDetailModel();
    }

    /*        方法实现        业务逻辑  */

    /**
     * 确认收货
     */
    @Override
    public void confirmOrder(String order_no) {
        // Confirms receipt of order_no: an ok Result gives a fixed success text, a Result that is
        // not ok passes on the server's msg, and a transport error gives a fixed retry text.
        HttpRequestManager.queryConfirmOrder(order_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (!checkNull()) {
                            Result temp = HSON.parse(result, new TypeToken<Result>() {
                            });
                            if (temp.isOk()) {
                                getView().onConfirmCallback(true, "操作成功");
                            } else {
                                getView().onConfirmCallback(false, temp.msg);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (!checkNull()) {
                            getView().onConfirmCallback(false, "操作失败，请重试");
                        }
                    }
                });
    }

    /**
     * 查询订单详情
     */
    @Override
    public void queryOrderDetail(String order_no) {
        HttpRequestManager.queryOrderDetail(order_no)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Result temp = HSON.parse(result, new TypeToken<Result>() {
                        });

                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    @Override
    public void payByBalance(int payType, String psw, String payNo) {
        // The pay type is translated before sending: 3 becomes 7 and any other value becomes 3, so
        // for example payType 1 is sent as 3.
        payType = payType == 3 ? 7 : 3;
        // Here the request object needs rxRequest() to produce the observable, which is then
        // scheduled the same way as the other calls.
        HttpRequestManager.payByBalance(payType, psw, payNo)
                .rxRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (!checkNull()) {
                            Result temp = HSON.parse(result, new TypeToken<Result>() {
                            });
                            if (temp.isOk()) {
                                getView().payByBalanceCallbak(true, "支付成功");
                            } else {
                                // A Result that is not ok still arrives in onSuccess, so the
                                // server's own msg is shown here rather than the generic failure
                                // text in onFailed.
                                getView().payByBalanceCallbak(false, temp.msg);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (!checkNull()) {
                            getView().payByBalanceCallbak(false, "支付失败，请重试");
                        }
                    }
                });
    }

    /*        继承方法        基类实现  */
    @Override
    public void onAttach() {

    }

}
