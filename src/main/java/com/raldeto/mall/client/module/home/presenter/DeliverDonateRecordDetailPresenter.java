/*
 * Presenter linking a deliver-donate record detail view to a new DeliverDonateRecordDetailModel.
 * Attaching triggers no request, because onAttach is empty, and the class defines nothing beyond
 * its constructor and createModel.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.DeliverDonateRecordDetailContract;
import com.raldeto.mall.client.module.home.model.DeliverDonateRecordDetailModel;

public class DeliverDonateRecordDetailPresenter extends PresenterImpl<DeliverDonateRecordDetailContract.View,DeliverDonateRecordDetailContract.Model> implements DeliverDonateRecordDetailContract.Presenter {

	public DeliverDonateRecordDetailPresenter(DeliverDonateRecordDetailContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected DeliverDonateRecordDetailContract.Model createModel() {
		return new DeliverDonateRecordDetailModel();
	}

	@Override
	public void onAttach() {

	}
}
