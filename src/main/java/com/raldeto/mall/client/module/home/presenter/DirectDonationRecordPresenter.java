/*
 * Presenter that hands its view a new DirectDonationRecordModel from createModel. onAttach is
 * empty, so this class starts no loading of its own, and it declares no methods beyond these.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.DirectDonationRecordContract;
import com.raldeto.mall.client.module.home.model.DirectDonationRecordModel;

public class DirectDonationRecordPresenter extends PresenterImpl<DirectDonationRecordContract.View,DirectDonationRecordContract.Model> implements DirectDonationRecordContract.Presenter {

	public DirectDonationRecordPresenter(DirectDonationRecordContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected DirectDonationRecordContract.Model createModel() {
		return new DirectDonationRecordModel();
	}

	@Override
	public void onAttach() {

	}
}
