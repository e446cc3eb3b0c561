/*
 * Implements the withdraw Model by passing account id, password, amount and card id to
 * HttpRequestManager.doWithdraw and returning its String Observable unchanged.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.BuyBackContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;

public class BuyBackModel implements BuyBackContract.Model {


    @Override
    public Observable<String> doWithdraw(String accountId, String pwd, String amount, String cardId) {
        return HttpRequestManager.doWithdraw(accountId,pwd,amount,cardId);
    }
}
