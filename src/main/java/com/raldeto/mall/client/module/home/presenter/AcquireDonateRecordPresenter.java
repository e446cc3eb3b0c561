/*
 * Presenter that binds its view to a new AcquireDonateRecordModel built in createModel. It starts
 * no work: onAttach is empty and the class adds no methods beyond the constructor and createModel.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.AcquireDonateRecordContract;
import com.raldeto.mall.client.module.home.model.AcquireDonateRecordModel;

public class AcquireDonateRecordPresenter extends PresenterImpl<AcquireDonateRecordContract.View,AcquireDonateRecordContract.Model> implements AcquireDonateRecordContract.Presenter {


	public AcquireDonateRecordPresenter(AcquireDonateRecordContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected AcquireDonateRecordContract.Model createModel() {
		return new AcquireDonateRecordModel();
	}

	@Override
	public void onAttach() {

	}
}
