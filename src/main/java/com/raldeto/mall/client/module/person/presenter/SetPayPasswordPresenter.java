/*
 * Presenter that sets the payment password by sending it through HttpRequestManager and reacting
 * to the reply. The request runs on the io scheduler and its callbacks on the Android main thread.
 * The reply string is parsed into a Result<Object>, whose isOk() decides between success handling
 * and showing the server's msg. Toasts use the application context from App.get(), so they do not
 * go through the view.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.person.contract.SetPayPasswordContract;
import com.raldeto.mall.client.module.person.model.SetPayPasswordModel;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/***************************************************
 * 设置支付密码
 *
 ***************************************************/
public class SetPayPasswordPresenter extends PresenterImpl<SetPayPasswordContract.View, SetPayPasswordContract.Model>
        implements SetPayPasswordContract.Presenter {

    public SetPayPasswordPresenter(SetPayPasswordContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected SetPayPasswordContract.Model createModel() {
        return new SetPayPasswordModel();
    }

    /*        方法实现        业务逻辑  */

    /**
     * 设置支付密码
     *
     * @param password 密码
     */
    @Override
    public void setPayPassword(String password) {
        HttpRequestManager.setPayPassword(password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (!checkNull()) {
                            Result<Object> temp = HSON.parse(result, new TypeToken<Result<Object>>() {
                            });
                            if (temp.isOk()) {
                                ToastUtil.show(App.get(), "设置成功！");
                                // The payment-password status is recorded before onSetSuccess() is
                                // called, so whatever the view does in response runs after it is
                                // stored.
                                ProfileStrorageUtil.setPaymentPasswordStatus();
                                getView().onSetSuccess();
                            } else {
                                ToastUtil.show(App.get(), temp.msg);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Unlike onSuccess, this path does not consult checkNull() and only shows
                        // a toast; the view gets no callback on a transport error.
                        ToastUtil.show(App.get(), "设置失败，请重试");
                    }
                });
    }

    /*        继承方法        基类实现  */
    @Override
    public void onAttach() {

    }
}
