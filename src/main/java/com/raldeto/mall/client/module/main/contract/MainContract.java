/*
 * Declares the main screen's MVP pieces. Only the presenter adds a method, init, and MainModel
 * implements the empty model.
 */
package com.raldeto.mall.client.module.main.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

public interface MainContract {

    interface Presenter extends IPresenter {

        void init();

    }

    interface View extends IActivityView {
    }

    interface Model extends IModel {
    }
}
