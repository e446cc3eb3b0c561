/*
 * Groups the presenter, view and model interfaces for the about-me screen. None of the three
 * declares anything beyond its base interface, and AboutMeModel implements the model.
 */
package com.raldeto.mall.client.module.main.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

/**
 * 关于我的页面
 */
public interface AboutMeContract {

    interface Presenter extends IPresenter {

    }

    interface View extends IActivityView {

    }

    interface Model extends IModel {

    }
}
