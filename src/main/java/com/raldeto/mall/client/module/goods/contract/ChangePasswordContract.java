/*
 * Defines a password-change screen. The presenter takes old and new passwords for either the login
 * password or the pay password. The view shows or hides progress with a tip and is told of
 * success.
 */
package com.raldeto.mall.client.module.goods.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

public interface ChangePasswordContract {
    interface Model extends IModel{

    }
    interface View extends IActivityView {
        void hideProgress();
        void showProgress(String tips);
        void onChangeSuccess();
    }
    interface Presenter extends IPresenter {
        void modifyLoginPassword(String oldPwd,String newPwd);

        void modifyPayPassword(String oldPwd, String newPwd);
    }
}
