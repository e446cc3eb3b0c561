/*
 * Declares the view and presenter sides of the profile-completion screen; its Model adds nothing
 * to IModel.
 */
package com.raldeto.mall.client.module.front.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.front.model.ImproveRequest;

public interface ImproveProfileContract {
    interface Model extends IModel {
    }

    interface Presenter extends IPresenter {
        /**
         * The phone and password are used to log in once the profile is saved.
         */
        void uploadImproveUserInfo(ImproveRequest profileRequest, String phone, String password);
    }

    interface View extends IActivityView {
        void onLoginCallback(Boolean isSuccess, String msg);

        /**
         * Takes an Integer code rather than a boolean, so the view can tell outcomes apart by
         * their code.
         */
        void onImproveCallback(Integer code,String msg);
    }
}
