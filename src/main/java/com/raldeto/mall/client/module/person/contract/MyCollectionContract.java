/*
 * Declares empty Model, View and Presenter interfaces. The View is a fragment view typed on this
 * contract's Presenter.
 */
package com.raldeto.mall.client.module.person.contract;

import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

public interface MyCollectionContract {
    interface Model extends IModel {

    }

    interface View extends IFragmentView<Presenter> {

    }

    interface Presenter extends IPresenter {

    }
}
