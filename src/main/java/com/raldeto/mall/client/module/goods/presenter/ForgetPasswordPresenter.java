/*
 * Connects the forget-password view to a ForgetPasswordModel through PresenterImpl. It adds no
 * requests, and attaching does nothing.
 */
package com.raldeto.mall.client.module.goods.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.goods.contract.ForgetPasswordContract;
import com.raldeto.mall.client.module.goods.model.ForgetPasswordModel;

public class ForgetPasswordPresenter extends PresenterImpl<ForgetPasswordContract.View, ForgetPasswordContract.Model> implements ForgetPasswordContract.Presenter {

    public ForgetPasswordPresenter(ForgetPasswordContract.View view) {
        super(view);
    }

    /**
     * Model factory for PresenterImpl: every call returns a new ForgetPasswordModel.
     */
    @NonNull
    @Override
    protected ForgetPasswordContract.Model createModel() {
        return new ForgetPasswordModel();
    }

    @Override
    public void onAttach() {

    }
}
