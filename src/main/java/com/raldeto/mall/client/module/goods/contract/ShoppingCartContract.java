/*
 * Groups empty Model, View and Presenter interfaces for a fragment view that is typed to this
 * contract's Presenter.
 */
package com.raldeto.mall.client.module.goods.contract;

import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

public interface ShoppingCartContract {
    interface Model extends IModel{

    }
    interface View extends IFragmentView<Presenter> {

    }
    interface Presenter extends IPresenter {

    }
}
