package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.BuyBackContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;

/**
 * Forwards withdrawal requests unchanged to HttpRequestManager.
 */
public class BuyBackModel implements BuyBackContract.Model {


    @Override
    public Observable<String> doWithdraw(String pwdToken, String buybackPwd, String amount, String bkcardid) {
        return HttpRequestManager.doWithdraw(pwdToken,buybackPwd,amount,bkcardid);
    }
}
