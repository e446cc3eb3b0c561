/*
 * Implements the merchant model by passing category lookup straight to HttpRequestManager, with no
 * scheduling or parsing applied.
 */
package com.raldeto.mall.client.module.main.model;

import com.raldeto.mall.client.module.main.contract.MerchantContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;

public class MerchantModel implements MerchantContract.Model {
    @Override
    public Observable<String> queryMerchantCategory() {
        return HttpRequestManager.queryMerchantCategory();
    }
}
