/*
 * Groups empty Model, View and Presenter interfaces that only inherit the base model, activity
 * view and presenter contracts.
 */
package com.raldeto.mall.client.module.goods.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

public interface ForgetPasswordContract {
    interface Model extends IModel{

    }
    interface View extends IActivityView {

    }
    interface Presenter extends IPresenter {

    }
}
