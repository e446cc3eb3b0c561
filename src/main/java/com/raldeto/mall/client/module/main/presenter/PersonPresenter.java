/*
 * Runs the profile screen's request through the static HttpRequestManager rather than PersonModel,
 * using the account id from ProfileStrorageUtil. The only lasting effect is the stored
 * payment-password flag, which queryFinanceInfo sets when the first cardholder entry reports
 * pwdStatus.
 */
package com.raldeto.mall.client.module.main.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.main.contract.PersonContract;
import com.raldeto.mall.client.module.main.model.PersonModel;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Profile presenter. requestPersonInfo refreshes the stored payment-password flag through
 * queryFinanceInfo and calls back.
 */
public class PersonPresenter extends PresenterImpl<PersonContract.View, PersonContract.Model> implements PersonContract.Presenter {

    public PersonPresenter(PersonContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected PersonContract.Model createModel() {
        return new PersonModel();
    }


    @Override
    public void onAttach() {

    }

    @Override
    public void requestPersonInfo() {
        queryFinanceInfo();
        // The view callback fires right after the query is subscribed, without waiting for its
        // result, because the query runs on the io scheduler. The stored flag may still be
        // updating at this point.
        getView().requestCallback();
    }

    @Override
    public void queryFinanceInfo() {
        HttpRequestManager.queryAccountFinance(ProfileStrorageUtil.getAccountId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (!checkNull()) {
                            // Parsing here runs on the main thread, after observeOn, unlike the
                            // presenters that parse inside flatMap.
                            Result<List<CardholderUser>> result = HSON.parse(s, new TypeToken<Result<List<CardholderUser>>>() {
                            });
                            if (result.isOk()) {
                                // Only the first entry is checked. An empty list or a false status
                                // leaves the stored flag untouched, and this code never clears it.
                                if (result.data.size() > 0 && result.data.get(0).pwdStatus) {
                                    ProfileStrorageUtil.setPaymentPasswordStatus();
                                }
                            }
                        }
                    }

                    // Failures are ignored, so the flag keeps its previous value.
                    @Override
                    public void onFailed(Throwable e) {
                    }
                });


    }
}
