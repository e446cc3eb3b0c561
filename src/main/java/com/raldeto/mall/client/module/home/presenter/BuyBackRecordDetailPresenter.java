/*
 * Presenter for a buy-back record detail view that supplies a fresh BuyBackRecordDetailModel from
 * createModel. It loads nothing itself, since onAttach has an empty body and no other methods are
 * declared.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.BuyBackRecordDetailContract;
import com.raldeto.mall.client.module.home.model.BuyBackRecordDetailModel;

public class BuyBackRecordDetailPresenter extends PresenterImpl<BuyBackRecordDetailContract.View,BuyBackRecordDetailContract.Model> implements BuyBackRecordDetailContract.Presenter {


	public BuyBackRecordDetailPresenter(BuyBackRecordDetailContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected BuyBackRecordDetailContract.Model createModel() {
		return new BuyBackRecordDetailModel();
	}

	@Override
	public void onAttach() {

	}
}
