/*
 * Declares empty Model, View and Presenter interfaces for adding a bank card. They add nothing to
 * the base interfaces they extend.
 */
package com.raldeto.mall.client.module.person.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

public interface AddBankCardContract {
    interface Model extends IModel {

    }

    interface View extends IActivityView {

    }

    interface Presenter extends IPresenter {

    }
}
