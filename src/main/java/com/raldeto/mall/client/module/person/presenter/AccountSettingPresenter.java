/*
 * Asks the server for the account's finance records and turns the reply into one success flag for
 * the view. queryFinanceInfo sends the stored account id, runs the request on the RxJava IO
 * scheduler and handles the reply on the Android main thread. When the payment password status is
 * true, it is written to ProfileStrorageUtil before the view hears that the request succeeded. The
 * model is empty, so all the work goes through HttpRequestManager.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.person.contract.AccountSettingContract;
import com.raldeto.mall.client.module.person.model.AccountSettingModel;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AccountSettingPresenter extends PresenterImpl<AccountSettingContract.View,AccountSettingContract.Model> implements AccountSettingContract.Presenter {

    public AccountSettingPresenter(AccountSettingContract.View view) {
        super(view);
    }

    @Override
    public void onAttach() {

    }

    @NonNull
    @Override
    protected AccountSettingContract.Model createModel() {
        return new AccountSettingModel();
    }

    @Override
    public void queryFinanceInfo() {
        // The account id is read from local profile storage when the call is made; the view does
        // not pass it in.
        HttpRequestManager.queryAccountFinance(ProfileStrorageUtil.getAccountId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleRxCallback<String>() {
                @Override
                public void onSuccess(String json) {
                    // Stops before parsing or touching the view when checkNull() reports true.
                    if(checkNull())return;
                    Result<List<CardholderUser>> result = HSON.parse(json,new TypeToken<Result<List<CardholderUser>>>(){});
                    if(result.isOk()){
                        // Only the first element of the returned list is read for the payment
                        // password status; an empty or missing list counts as not set.
                        boolean state = result.data != null && !result.data.isEmpty() && result.data.get(0).pwdStatus;
                        // A false status leaves the stored flag as it was, because nothing here
                        // clears it.
                        if(state){
                            ProfileStrorageUtil.setPaymentPasswordStatus();
                        }
                        // The callback reports only that the request worked, with an empty
                        // message, whether or not the flag was set.
                        getView().requestCallback(true,"");
                    }else {
                        getView().requestCallback(false,result.msg);
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    if(checkNull())return;
                    getView().requestCallback(false,"获取状态失败，请重试");
                }
            });
    }
}
