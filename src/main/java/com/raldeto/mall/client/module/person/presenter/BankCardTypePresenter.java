/*
 * Presenter shell for the bank card type contract: it forwards the view to its base class, returns
 * an empty model and does nothing on attach.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.person.contract.BankCardTypeContract;
import com.raldeto.mall.client.module.person.model.BankCardTypeModel;

public class BankCardTypePresenter extends PresenterImpl<BankCardTypeContract.View,BankCardTypeContract.Model> implements BankCardTypeContract.Presenter {

    public BankCardTypePresenter(BankCardTypeContract.View view) {
        super(view);
    }

    @Override
    public void onAttach() {

    }

    /**
     * A new, empty model instance is returned on each call.
     */
    @NonNull
    @Override
    protected BankCardTypeContract.Model createModel() {
        return new BankCardTypeModel();
    }
}
