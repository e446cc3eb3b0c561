/*
 * Declares the login screen's view, model and presenter; the model returns raw response strings
 * and the view receives a single success flag with a message.
 */
package com.raldeto.mall.client.module.front.contract;

import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.front.model.DeviceUUIDRequest;
import com.raldeto.mall.client.module.front.model.LoginRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public interface LoginContract {

    /**
     * Unlike the activity-based contracts, the view here is a fragment view typed by its
     * Presenter.
     */
    interface View extends IFragmentView<Presenter> {
        void onLoginCallback(boolean isSuccess, String msg);
    }

    interface Model extends IModel {
        ObservableSource<String> login(LoginRequest loginRequest);

        Observable<String> uploadDevice(DeviceUUIDRequest deviceUUIDRequest);
    }

    interface Presenter extends IPresenter {
        void login(LoginRequest loginRequest);
    }
}
