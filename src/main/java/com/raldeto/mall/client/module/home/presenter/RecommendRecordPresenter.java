/*
 * Presenter that supplies its view with a new RecommendRecordModel via createModel. onAttach is
 * empty, and the class adds no request methods.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.RecommendRecordContract;
import com.raldeto.mall.client.module.home.model.RecommendRecordModel;

public class RecommendRecordPresenter extends PresenterImpl<RecommendRecordContract.View,RecommendRecordContract.Model> implements RecommendRecordContract.Presenter {


	public RecommendRecordPresenter(RecommendRecordContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected RecommendRecordContract.Model createModel() {
		return new RecommendRecordModel();
	}

	@Override
	public void onAttach() {

	}
}
