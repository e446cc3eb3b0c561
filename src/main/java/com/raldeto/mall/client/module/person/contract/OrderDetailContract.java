/*
 * Declares the order detail roles: confirmOrder, queryOrderDetail, and payByBalance, which takes a
 * pay type, a password and payNo. Each has its own view callback with a success flag, and two of
 * those callbacks also carry a message.
 */
package com.raldeto.mall.client.module.person.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

public interface OrderDetailContract {
    interface Model extends IModel {

    }

    interface View extends IActivityView {
        void onConfirmCallback(boolean success, String msg);

        void onQueryOrderDetailCallback(boolean success);

        void payByBalanceCallbak(boolean success, String msg);
    }

    interface Presenter extends IPresenter {
        void confirmOrder(String orderNo);

        void queryOrderDetail(String orderNo);

        void payByBalance(int payType, String psw, String payNo);
    }
}
