package com.raldeto.mall.client.module.goods.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.goods.bean.OrderPayAppDTO;

public interface PaymentContract {
    interface Model extends IModel{

    }
    interface View extends IActivityView {
        /**
         * Reports the outcome with the reply body (null on failure), the pay way and a message.
         */
        void onPayCallback(String body,int payWay,String msg);
    }
    interface Presenter extends IPresenter {
        void payByThird(OrderPayAppDTO orderPayAppDTO, int type);

    }
}
