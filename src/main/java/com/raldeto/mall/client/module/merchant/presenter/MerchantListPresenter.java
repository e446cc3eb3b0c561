package com.raldeto.mall.client.module.merchant.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.merchant.contract.MerchantListContract;
import com.raldeto.mall.client.module.merchant.model.MerchantListModel;

/**
 * Has no behaviour beyond creating its model; onAttach does nothing.
 */
public class MerchantListPresenter extends PresenterImpl<MerchantListContract.View, MerchantListContract.Model> implements MerchantListContract.Presenter {
    public MerchantListPresenter(MerchantListContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected MerchantListContract.Model createModel() {
        return new MerchantListModel();
    }

    @Override
    public void onAttach() {

    }
}
