/*
 * Presenter connecting its view to a fresh DroveModel. It performs no work on attach and declares
 * nothing further.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.DroveContract;
import com.raldeto.mall.client.module.home.model.DroveModel;

public class DrovePresenter extends PresenterImpl<DroveContract.View,DroveContract.Model> implements DroveContract.Presenter {


	public DrovePresenter(DroveContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected DroveContract.Model createModel() {
		return new DroveModel();
	}

	@Override
	public void onAttach() {

	}
}
