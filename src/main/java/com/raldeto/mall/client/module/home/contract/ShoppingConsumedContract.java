/*
 * Declares empty View, Presenter and Model roles for a fragment screen, with the View typed by
 * this contract's Presenter.
 */
package com.raldeto.mall.client.module.home.contract;

import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

public interface ShoppingConsumedContract {

    interface View extends IFragmentView<Presenter> {
    }

    interface Presenter extends IPresenter {
    }

    interface Model extends IModel{

    }
}
