/*
 * Presenter pairing its view with a new RecommendConsumedStressCashModel from createModel.
 * Attaching does nothing, because onAttach is empty. No other methods are declared, so any data
 * loading must be started elsewhere.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.RecommendConsumedStressCashContract;
import com.raldeto.mall.client.module.home.model.RecommendConsumedStressCashModel;

public class RecommendConsumedStressCashPresenter extends PresenterImpl<RecommendConsumedStressCashContract.View, RecommendConsumedStressCashContract.Model> implements RecommendConsumedStressCashContract.Presenter {


	public RecommendConsumedStressCashPresenter(RecommendConsumedStressCashContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected RecommendConsumedStressCashContract.Model createModel() {
		return new RecommendConsumedStressCashModel();
	}

	@Override
	public void onAttach() {

	}
}
