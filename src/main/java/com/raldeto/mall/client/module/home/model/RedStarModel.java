/*
 * Implements the red star total query by forwarding account id, role and type to
 * HttpRequestManager.queryTotalRedStar and returning its String Observable.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.RedStarContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;

public class RedStarModel implements RedStarContract.Model {


    @Override
    public Observable<String> queryTotalRedStar(String accountId, int role, int type) {
        return HttpRequestManager.queryTotalRedStar(accountId,role,type);
    }
}
