/*
 * Presenter that gives its view a new DeliverDonateRecordModel through createModel. Nothing is
 * fetched on attach, and no further behaviour is declared beyond the constructor and the empty
 * onAttach.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.DeliverDonateRecordContract;
import com.raldeto.mall.client.module.home.model.DeliverDonateRecordModel;

public class DeliverDonateRecordPresenter extends PresenterImpl<DeliverDonateRecordContract.View,DeliverDonateRecordContract.Model> implements DeliverDonateRecordContract.Presenter {

	public DeliverDonateRecordPresenter(DeliverDonateRecordContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected DeliverDonateRecordContract.Model createModel() {
		return new DeliverDonateRecordModel();
	}

	@Override
	public void onAttach() {

	}
}
