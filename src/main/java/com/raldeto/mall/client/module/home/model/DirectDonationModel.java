package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.DirectDonationContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;

/**
 * Forwards the donation payment unchanged to HttpRequestManager.
 */
public class DirectDonationModel implements DirectDonationContract.Model {


    @Override
    public Observable<String> payDonate(String money, String donateAcctId, String donatePasswd) {
        return HttpRequestManager.payDonate(money,donateAcctId,donatePasswd);
    }
}
