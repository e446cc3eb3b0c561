/*
 * Defines the withdraw flow. The Presenter's doWithdraw takes account id, password, amount and
 * card id, and the Model returns the server reply as a raw String Observable. The View then
 * receives a WithdrawDTO with a message.
 */
package com.raldeto.mall.client.module.home.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.home.bean.WithdrawDTO;

import io.reactivex.Observable;

public interface BuyBackContract {

    interface View extends IActivityView {

        void onWithdrawCallback(WithdrawDTO withdraw, String msg);

    }

    interface Presenter extends IPresenter {

        void doWithdraw(String accountId, String pwd, String amount, String cardId);

    }

    interface Model extends IModel {

        Observable<String> doWithdraw(String accountId, String pwd, String amount, String cardId);

    }
}
