/*
 * Presenter shell for the bank card contract: it hands the view to its base class, supplies an
 * empty model and starts nothing on attach.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.person.contract.BankCardContract;
import com.raldeto.mall.client.module.person.model.BankCardModel;

public class BankCardPresenter extends PresenterImpl<BankCardContract.View,BankCardContract.Model> implements BankCardContract.Presenter {

    public BankCardPresenter(BankCardContract.View view) {
        super(view);
    }

    @Override
    public void onAttach() {

    }

    /**
     * A fresh, empty model is built each time this is called.
     */
    @NonNull
    @Override
    protected BankCardContract.Model createModel() {
        return new BankCardModel();
    }
}
