/*
 * Groups empty Model, View and Presenter interfaces on top of IModel, IActivityView and
 * IPresenter, used to type the city selection presenter and model.
 */
package com.raldeto.mall.client.module.merchant.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

public interface CitySelectionContract {

    interface Model extends IModel {

    }

    interface View extends IActivityView {

    }

    interface Presenter extends IPresenter {

    }
}
