/*
 * Connects the shopping-pea view to a new ShoppingPeaModel through PresenterImpl. It adds no query
 * methods, and onAttach does nothing, so creating the model is its only work.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.ShoppingPeaContract;
import com.raldeto.mall.client.module.home.model.ShoppingPeaModel;

public class ShoppingPeaPresenter extends PresenterImpl<ShoppingPeaContract.View,ShoppingPeaContract.Model> implements ShoppingPeaContract.Presenter {

    public ShoppingPeaPresenter(ShoppingPeaContract.View view) {
        super(view);
    }

    @Override
    @NonNull
    protected ShoppingPeaContract.Model createModel() {
        return new ShoppingPeaModel();
    }

    @Override
    public void onAttach() {

    }
}
