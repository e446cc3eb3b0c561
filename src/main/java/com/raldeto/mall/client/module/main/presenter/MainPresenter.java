/*
 * Presenter for the main screen. init fetches the default configuration on an IO thread, parses
 * the reply on the main thread as a result list of DictionaryBean and stores the first entry's
 * others value as the default category id. It then starts an update check with the view as
 * Context. The request runs asynchronously, so the update check starts without waiting for it.
 * onAttach does nothing.
 */
package com.raldeto.mall.client.module.main.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.main.bean.DictionaryBean;
import com.raldeto.mall.client.module.main.contract.MainContract;
import com.raldeto.mall.client.module.main.model.MainModel;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.util.UpdateHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainPresenter extends PresenterImpl<MainContract.View, MainContract.Model> implements MainContract.Presenter {

    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected MainContract.Model createModel() {
        // Supplies this presenter's model as a new MainModel.
        return new MainModel();
    }

    @Override
    public void onAttach() {

    }

    /**
     * Stores the market's default category (dictionary goods_home_page) and checks for an update.
     */
    @Override
    public void init() {
        HttpRequestManager.queryDefaultConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // Result<List<DictionaryBean>>, so HSON can parse the nested list and not
                        // just a raw Result.
                        Result<List<DictionaryBean>> result = HSON.parse(s, new TypeToken<Result<List<DictionaryBean>>>() {
                        });
                        if (result.isOk() && result.data != null && !result.data.isEmpty()) {
                            // Only the first entry is used. An error result, null data or an empty
                            // list leaves the stored default category id as it was.
                            ProfileStrorageUtil.setDefaultCategoryId(result.data.get(0).others);
                        }
                    }

                    // Failures are dropped without a message, so the stored id stays unchanged.
                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
        // The cast requires the view to be a Context, such as an Activity; any other view type
        // throws ClassCastException here.
        UpdateHelper.checkUpdate((Context) getView());
    }
}
