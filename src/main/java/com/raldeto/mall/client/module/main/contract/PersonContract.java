/*
 * Declares the person fragment's MVP pieces. The presenter requests person and finance
 * information. The view's two callbacks take no arguments, and the model declares nothing.
 */
package com.raldeto.mall.client.module.main.contract;

import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

public interface PersonContract {

    interface View extends IFragmentView<Presenter> {
        void requestCallback();

        void refresh();
    }

    interface Presenter extends IPresenter {
        void requestPersonInfo();

        void queryFinanceInfo();
    }

    interface Model extends IModel {
    }
}
