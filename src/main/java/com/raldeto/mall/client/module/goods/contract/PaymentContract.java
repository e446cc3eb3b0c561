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
         * Reports the outcome with the order id, the pay way and the result string.
         */
        void onPayCallback(String orderId,int payWay,String result);
    }
    interface Presenter extends IPresenter {
        void payByThird(OrderPayAppDTO orderPayAppDTO, int type);

    }
}
