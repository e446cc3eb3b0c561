/*
 * Implements the home model by handing each query straight to HttpRequestManager and returning its
 * Observable of raw response strings unchanged. Subscribing, threading and parsing are left to the
 * caller.
 */
package com.raldeto.mall.client.module.main.model;

import com.raldeto.mall.client.module.main.contract.HomeContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable<String> queryRedStarValue(String... dates) {
        // The varargs dates are forwarded as the same array.
        return HttpRequestManager.queryRedStarValue(dates);
    }

    @Override
    public Observable<String> queryAccountFinance(String accountId) {
        return HttpRequestManager.queryAccountFinance(accountId);
    }

    @Override
    public Observable<String> queryBannerInfo(String channalId, int isDisplay) {
        return HttpRequestManager.queryBannerInfo(channalId, isDisplay);
    }
}
