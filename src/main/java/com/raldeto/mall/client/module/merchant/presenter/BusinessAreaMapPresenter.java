/*
 * Connects a business-area map view to a BusinessAreaMapModel through PresenterImpl, which
 * receives the view in the constructor and the model from createModel.
 */
package com.raldeto.mall.client.module.merchant.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.merchant.contract.BusinessAreaMapContract;
import com.raldeto.mall.client.module.merchant.model.BusinessAreaMapModel;

public class BusinessAreaMapPresenter extends PresenterImpl<BusinessAreaMapContract.View, BusinessAreaMapContract.Model> implements BusinessAreaMapContract.Presenter {
    public BusinessAreaMapPresenter(BusinessAreaMapContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected BusinessAreaMapContract.Model createModel() {
        return new BusinessAreaMapModel();
    }

    /**
     * No setup is needed when the view attaches, since the contract declares no operations.
     */
    @Override
    public void onAttach() {

    }
}
