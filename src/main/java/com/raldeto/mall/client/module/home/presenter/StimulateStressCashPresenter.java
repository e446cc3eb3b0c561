/*
 * Connects the stimulate-stress-cash view to a new StimulateStressCashModel through PresenterImpl.
 * The empty onAttach and the lack of any request methods mean it only provides that model to the
 * base class.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.StimulateStressCashContract;
import com.raldeto.mall.client.module.home.model.StimulateStressCashModel;

public class StimulateStressCashPresenter extends PresenterImpl<StimulateStressCashContract.View,StimulateStressCashContract.Model> implements StimulateStressCashContract.Presenter {
    public StimulateStressCashPresenter(StimulateStressCashContract.View view) {
        super(view);
    }

    @Override
    @NonNull
    protected StimulateStressCashContract.Model createModel() {
        return new StimulateStressCashModel();
    }

    @Override
    public void onAttach() {

    }
}
