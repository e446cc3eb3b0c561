/*
 * Groups the model, view and presenter interfaces for placing an order and paying for it. The
 * presenter's createOrder takes an address and cart lines, while payByBalance takes an
 * OrderPayAppDTO, the same type the view's showPay receives.
 */
package com.raldeto.mall.client.module.goods.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.goods.bean.OrderPayAppDTO;
import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;
import com.raldeto.mall.client.module.person.bean.AddressBean;

import java.util.List;

public interface CreateOrderContract {
    /**
     * Adds nothing beyond IModel.
     */
    interface Model extends IModel {

    }

    interface View extends IActivityView {
        void refeshDefaultAddress(AddressBean addressBean);

        void setFinanceInfo(List<CardholderUser> financeInfo);

        /**
         * Reports the outcome of order creation with a success flag and a message.
         */
        void creatOrderCallback(boolean success, String msg);

        void payByBalanceCallbak(boolean success, String msg);

        void showPay(OrderPayAppDTO data);
    }

    interface Presenter extends IPresenter {
        void queryFinanceInfo();

        void queryDefaultAddress();

        void createOrder(AddressBean addressBean, List<ShoppingCartBean> list);

        void payByBalance(int payType, String psw, OrderPayAppDTO data);
    }
}
