/*
 * Presenter that creates a NotificationModel for its view in createModel. Its onAttach body is
 * empty, so nothing is requested when it attaches.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.NotificationContract;
import com.raldeto.mall.client.module.home.model.NotificationModel;

public class NotificationPresenter extends PresenterImpl<NotificationContract.View,NotificationContract.Model> implements NotificationContract.Presenter {



	public NotificationPresenter(NotificationContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected NotificationContract.Model createModel() {
		return new NotificationModel();
	}

	@Override
	public void onAttach() {

	}
}
