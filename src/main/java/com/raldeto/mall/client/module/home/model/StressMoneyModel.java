/*
 * Model that passes the finance trade statistics query for an account and pay way to
 * HttpRequestManager. It returns the raw response string without parsing it.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.StressMoneyContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;

public  class StressMoneyModel implements StressMoneyContract.Model{
	@Override
	public Observable<String> queryFinanceTradeStat(String  accountId, int payWay) {
		return HttpRequestManager.queryFinanceTradeStat(accountId,payWay);
	}
}
