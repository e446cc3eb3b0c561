/*
 * Defines the merchant detail exchange. The Model returns the raw response as an Observable
 * string, and the Presenter starts a query for a given merchant. The fragment View then receives a
 * parsed Result, or, as the presenter shows, null together with an error message.
 */
package com.raldeto.mall.client.module.merchant.contract;

import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.main.bean.MerchantDetailBean;

import io.reactivex.Observable;

public interface MerchantDetailContract {
    interface Model extends IModel {
        Observable<String> queryMerchantDetail(MerchantBean superMerchant);
    }

    interface View extends IFragmentView<Presenter> {
        void onQueryMerchantDetailCallback(Result<MerchantDetailBean> data, String msg);
    }

    interface Presenter extends IPresenter {
        void queryMerchantDetail(MerchantBean superMerchant);
    }
}
