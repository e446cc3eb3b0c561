/*
 * Defines a trade statistics query by account id and pay way. The Presenter starts it, the Model
 * returns the server reply as a String Observable, and the View gets a TradeAmountDTO with a
 * message.
 */
package com.raldeto.mall.client.module.home.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.home.bean.TradeAmountDTO;

import io.reactivex.Observable;

public interface StressMoneyContract {

    interface View extends IActivityView {
        void onQueryTradeAmountCallback(TradeAmountDTO data, String msg);


    }

    interface Presenter extends IPresenter {

        void queryFinanceTradeStat(String accountId, int payWay);
    }

    interface Model extends IModel{


        Observable<String> queryFinanceTradeStat(String accountId, int payWay);
    }
}
