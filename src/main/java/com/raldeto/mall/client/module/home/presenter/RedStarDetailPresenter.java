/*
 * Presenter that gives its view a fresh RedStarDetailModel from createModel. It starts nothing
 * when attached and declares no further operations.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.RedStarDetailContract;
import com.raldeto.mall.client.module.home.model.RedStarDetailModel;

public class RedStarDetailPresenter extends PresenterImpl<RedStarDetailContract.View,RedStarDetailContract.Model> implements RedStarDetailContract.Presenter {


	public RedStarDetailPresenter(RedStarDetailContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected RedStarDetailContract.Model createModel() {
		return new RedStarDetailModel();
	}

	@Override
	public void onAttach() {

	}
}
