/*
 * Forwards a merchant detail query to HttpRequestManager and returns its Observable of the raw
 * response string. Nothing is parsed here; MerchantDetailPresenter turns that string into a
 * Result.
 */
package com.raldeto.mall.client.module.merchant.model;

import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.merchant.contract.MerchantDetailContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;

public class MerchantDetailModel implements MerchantDetailContract.Model {

    @Override
    public Observable<String> queryMerchantDetail(MerchantBean merchantBean) {
        return HttpRequestManager.queryMerchantDetail(merchantBean);
    }
}
