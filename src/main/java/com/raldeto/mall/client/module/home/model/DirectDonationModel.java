/*
 * Implements the donation payment by passing pay account, money and pay password to
 * HttpRequestManager.payDonate and returning its raw String Observable as is.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.DirectDonationContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;

public class DirectDonationModel implements DirectDonationContract.Model {


    @Override
    public Observable<String> payDonate(String payAccount, String money, String payPwd) {
        return HttpRequestManager.payDonate(payAccount,money,payPwd);
    }
}
