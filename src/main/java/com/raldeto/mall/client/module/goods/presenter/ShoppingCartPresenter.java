/*
 * Presenter for the shopping cart screen that pairs the cart view with a new ShoppingCartModel. It
 * adds no requests of its own and does nothing when attached, so its behaviour is whatever
 * PresenterImpl provides.
 */
package com.raldeto.mall.client.module.goods.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.goods.contract.ShoppingCartContract;
import com.raldeto.mall.client.module.goods.model.ShoppingCartModel;

public class ShoppingCartPresenter extends PresenterImpl<ShoppingCartContract.View, ShoppingCartContract.Model>
        implements
        ShoppingCartContract.Presenter {

    public ShoppingCartPresenter(ShoppingCartContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected ShoppingCartContract.Model createModel() {
        return new ShoppingCartModel();
    }
    @Override
    public void onAttach() {

    }
}
