/*
 * Declares the tracking roles. The view is a fragment view typed on this contract's Presenter, and
 * the result of requestDeliveryData returns as a DeliveryResultBean with a message.
 */
package com.raldeto.mall.client.module.person.contract;

import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.person.bean.DeliveryResultBean;

public interface DeliveryPathContract {
    interface Model extends IModel {

    }

    interface View extends IFragmentView<Presenter> {
        void onRequestCallback(DeliveryResultBean resultBean, String msg);
    }

    interface Presenter extends IPresenter {
        void requestDeliveryData(String code);
    }
}
