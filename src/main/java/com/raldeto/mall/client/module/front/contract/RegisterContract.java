/*
 * Declares the registration screen's contract: the presenter sends SMS codes, registers accounts
 * and loads picker data for the fragment, while the model returns raw response strings for each
 * network call.
 */
package com.raldeto.mall.client.module.front.contract;

import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.db.city.CityDBManager;
import com.raldeto.mall.client.module.basic.bean.SmsDTO;
import com.raldeto.mall.client.module.basic.bean.SmsRequest;
import com.raldeto.mall.client.module.front.RegisterFragment;
import com.raldeto.mall.client.module.front.model.DeviceUUIDRequest;
import com.raldeto.mall.client.module.front.model.RegisterRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public interface RegisterContract {
    interface View extends IFragmentView<Presenter> {
        void onRegisterCallback(String accountId, String msg);

        void onLoadPCADataCallback(CityDBManager.ItemOptionsWrapper itemOptionsWrapper, String msg);

        void onVerifyCallback(SmsDTO sms, String msg);
    }

    interface Model extends IModel {
        Observable<String> uploadDeviceInfo(DeviceUUIDRequest deviceUUIDRequest);

        Observable<String> registerAccount(RegisterRequest registerRequest);

        /**
         * ObservableSource rather than Observable, so it can be returned directly from a flatMap
         * function.
         */
        ObservableSource<String> sendVerifyCode(SmsRequest smsRequest);
    }

    interface Presenter extends IPresenter {
        void registerAccount(RegisterRequest registerRequest);

        /**
         * Takes the RegisterFragment itself, so this contract depends on that concrete fragment
         * class and not just on the View interface.
         */
        void loadPCAData(RegisterFragment fragment);

        void sendVerifyCode(SmsRequest smsRequest);
    }
}
