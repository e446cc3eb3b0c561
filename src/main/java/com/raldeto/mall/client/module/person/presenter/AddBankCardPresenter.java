/*
 * Presenter shell for the add bank card contract: it passes the view to its base class, creates an
 * empty model and does nothing on attach.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.person.contract.AddBankCardContract;
import com.raldeto.mall.client.module.person.model.AddBankCardModel;

public class AddBankCardPresenter extends PresenterImpl<AddBankCardContract.View,AddBankCardContract.Model> implements AddBankCardContract.Presenter {

    public AddBankCardPresenter(AddBankCardContract.View view) {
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
    protected AddBankCardContract.Model createModel() {
        return new AddBankCardModel();
    }
}
