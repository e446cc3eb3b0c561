/*
 * Sends payment-password and login-password changes to the server and reports the outcome to the
 * view. Each method shows a progress message, runs its HttpRequestManager request on the IO
 * scheduler and handles the reply on the Android main thread through a SimpleRxCallback. HSON
 * parses the reply into a Result. An ok result toasts success and calls onChangeSuccess; otherwise
 * the server's msg is toasted. Every callback returns before touching the view when checkNull() is
 * true.
 */
package com.raldeto.mall.client.module.goods.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.goods.contract.ChangePasswordContract;
import com.raldeto.mall.client.module.goods.model.ChangePasswordModel;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordPresenter extends PresenterImpl<ChangePasswordContract.View, ChangePasswordContract.Model> implements ChangePasswordContract.Presenter {
    public ChangePasswordPresenter(ChangePasswordContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected ChangePasswordContract.Model createModel() {
        return new ChangePasswordModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void modifyPayPassword(String oldPsw, String newPsw) {
        // Progress is shown before the request so it covers the whole round trip. Both callbacks
        // hide it again once they pass checkNull.
        getView().showProgress("正在提交...");
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so they can update the UI.
        HttpRequestManager.modifyPayPassword(oldPsw, newPsw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // This guard runs first, so no view method is reached while checkNull
                        // reports true.
                        if (checkNull()) {
                            return;
                        }

                        getView().hideProgress();
                        // The anonymous TypeToken subclass carries the generic Result<Object> type
                        // to HSON. Only isOk() and msg are read; data is ignored.
                        Result<Object> result = HSON.parse(s, new TypeToken<Result<Object>>() {
                        });
                        if (result.isOk()) {
                            ToastUtil.show(App.get(), "修改成功！");
                            getView().onChangeSuccess();
                        } else {
                            // The failure text comes straight from the server's msg field.
                            ToastUtil.show(App.get(), result.msg);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (checkNull()) {
                            return;
                        }

                        getView().hideProgress();
                        // Transport errors show a fixed retry message instead of server text.
                        ToastUtil.show(App.get(), "修改失败，请稍后重试！");
                    }
                });
    }

    @Override
    public void modifyLoginPassword(String oldPsw, String newPsw) {
        getView().showProgress("正在提交...");
        // Same flow as modifyPayPassword, but it calls the login-password request.
        HttpRequestManager.modifyLogingPassword(oldPsw, newPsw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (checkNull()) {
                            return;
                        }

                        getView().hideProgress();
                        Result<Object> result = HSON.parse(s, new TypeToken<Result<Object>>() {
                        });
                        if (result.isOk()) {
                            ToastUtil.show(App.get(), "修改成功！");
                            getView().onChangeSuccess();
                        } else {
                            ToastUtil.show(App.get(), result.msg);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (checkNull()) {
                            return;
                        }

                        getView().hideProgress();
                        ToastUtil.show(App.get(), "修改失败，请稍后重试！");
                    }
                });
    }
}
