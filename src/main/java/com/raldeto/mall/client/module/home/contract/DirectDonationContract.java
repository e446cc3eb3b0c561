/*
 * Defines two flows for an activity screen. A donation payment from an account, money amount and
 * pay password is reported through onDirectDonationCallback. A trade-amount query by account id
 * and pay way is reported through onQueryTradeAmountCallback. The Model declares only the payment
 * call, which returns a raw String Observable.
 */
package com.raldeto.mall.client.module.home.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.home.bean.TradeAmountDTO;
import com.raldeto.mall.client.module.home.bean.TradeDTO;

import io.reactivex.Observable;

public interface DirectDonationContract {

    interface View extends IActivityView {

        void onDirectDonationCallback(TradeDTO dto, String msg);

        void onQueryTradeAmountCallback(TradeAmountDTO tradeAmount, String msg);
    }

    interface Presenter extends IPresenter {

        void payDonate(String payAccount, String money, String payPwd);

        void queryFinanceTradeStat(String accountId, int payWay);
    }

    interface Model extends IModel{

        Observable<String> payDonate(String payAccount, String money, String payPwd);

    }
}
