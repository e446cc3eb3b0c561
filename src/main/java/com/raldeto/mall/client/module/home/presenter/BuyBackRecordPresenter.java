/*
 * Presenter whose only work is building buy-back record requests. createModel supplies a
 * BuyBackRecordModel and onAttach does nothing.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.BuyBackRecordContract;
import com.raldeto.mall.client.module.home.model.BuyBackRecordModel;
import com.raldeto.mall.client.util.HttpRequestManager;

public class BuyBackRecordPresenter extends PresenterImpl<BuyBackRecordContract.View,BuyBackRecordContract.Model> implements BuyBackRecordContract.Presenter {

	public BuyBackRecordPresenter(BuyBackRecordContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected BuyBackRecordContract.Model createModel() {
		return new BuyBackRecordModel();
	}

	@Override
	public void onAttach() {

	}

	@Override
	public RequestBuilder createBuybackRequestBuild(String condition, int currentPage, int pageSize) {
		return HttpRequestManager.createBuybackRequestBuild(condition,currentPage,pageSize);
	}
}
