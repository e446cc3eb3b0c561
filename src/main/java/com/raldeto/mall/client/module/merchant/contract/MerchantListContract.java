/*
 * Groups empty Model, View and Presenter interfaces, with the View built on IFragmentView, used to
 * type the merchant list presenter and model.
 */
package com.raldeto.mall.client.module.merchant.contract;

import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

public interface MerchantListContract {

    interface Model extends IModel {

    }

    interface View extends IFragmentView<Presenter> {

    }

    interface Presenter extends IPresenter {

    }
}
