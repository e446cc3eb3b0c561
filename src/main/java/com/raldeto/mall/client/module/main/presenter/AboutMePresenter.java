/*
 * Presenter for the about-me screen that only plugs an AboutMeModel into the shared presenter
 * base. It sends no requests and does nothing when attached.
 */
package com.raldeto.mall.client.module.main.presenter;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.main.contract.AboutMeContract;
import com.raldeto.mall.client.module.main.model.AboutMeModel;

public class AboutMePresenter extends PresenterImpl<AboutMeContract.View, AboutMeContract.Model> implements AboutMeContract.Presenter {


    public AboutMePresenter(AboutMeContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected AboutMeContract.Model createModel() {
        return new AboutMeModel();
    }

    @Override
    public void onAttach() {

    }
}
