/*
 * Connects the bank-card view to a BankCardModel through PresenterImpl. It adds no requests of its
 * own, and attaching does nothing.
 */
package com.raldeto.mall.client.module.goods.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.goods.contract.BankCardContract;
import com.raldeto.mall.client.module.goods.model.BankCardModel;

public class BankCardPresenter extends PresenterImpl<BankCardContract.View, BankCardContract.Model> implements BankCardContract.Presenter {
    public BankCardPresenter(BankCardContract.View view) {
        super(view);
    }

    @Override
    public void onAttach() {

    }

    /**
     * Model factory for PresenterImpl: every call returns a new BankCardModel.
     */
    @NonNull
    @Override
    protected BankCardContract.Model createModel() {
        return new BankCardModel();
    }
}
