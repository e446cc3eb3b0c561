package com.raldeto.mall.client.module.main.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.main.contract.MainContract;
import com.raldeto.mall.client.module.main.model.MainModel;

public class MainPresenter extends PresenterImpl<MainContract.View, MainContract.Model> implements MainContract.Presenter {

    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected MainContract.Model createModel() {
        return new MainModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void init() {

    }
}
