/*
 * Connects a city selection view to a CitySelectionModel through PresenterImpl, which receives the
 * view in the constructor and the model from createModel.
 */
package com.raldeto.mall.client.module.merchant.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.merchant.contract.CitySelectionContract;
import com.raldeto.mall.client.module.merchant.model.CitySelectionModel;

public class CitySelectionPresenter extends PresenterImpl<CitySelectionContract.View, CitySelectionContract.Model> implements CitySelectionContract.Presenter {
    public CitySelectionPresenter(CitySelectionContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected CitySelectionContract.Model createModel() {
        return new CitySelectionModel();
    }

    /**
     * No setup is needed when the view attaches, since the contract declares no operations.
     */
    @Override
    public void onAttach() {

    }
}
