/*
 * Groups empty View, Presenter and Model roles for an activity screen, adding no methods beyond
 * their base interfaces.
 */
package com.raldeto.mall.client.module.home.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

public interface RecommendConsumedStressCashContract {

    interface View extends IActivityView {
    }

    interface Presenter extends IPresenter {
    }

    interface Model extends IModel{
    }
}
