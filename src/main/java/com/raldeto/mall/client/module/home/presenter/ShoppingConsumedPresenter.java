/*
 * Connects the shopping-consumed view to a new ShoppingConsumedModel through PresenterImpl. It
 * declares no requests of its own and its onAttach hook is empty, so all it does is supply that
 * model.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.ShoppingConsumedContract;
import com.raldeto.mall.client.module.home.model.ShoppingConsumedModel;

public class ShoppingConsumedPresenter extends PresenterImpl<ShoppingConsumedContract.View,ShoppingConsumedContract.Model> implements ShoppingConsumedContract.Presenter {
    public ShoppingConsumedPresenter(ShoppingConsumedContract.View view) {
        super(view);
    }

    @Override
    @NonNull
    protected ShoppingConsumedContract.Model createModel() {
        return new ShoppingConsumedModel();
    }

    @Override
    public void onAttach() {

    }
}
