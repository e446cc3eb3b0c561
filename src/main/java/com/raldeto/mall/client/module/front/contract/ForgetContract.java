/*
 * Defines the three sides of the password-recovery screen: the Model returns raw server response
 * strings, the Presenter turns them into results, and the View gets one callback per operation
 * carrying either a result or an error message.
 */
package com.raldeto.mall.client.module.front.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.basic.bean.SmsDTO;
import com.raldeto.mall.client.module.basic.bean.SmsRequest;
import com.raldeto.mall.client.module.front.model.DeviceUUIDRequest;
import com.raldeto.mall.client.module.front.model.ForgetRequest;
import com.raldeto.mall.client.module.front.model.ResetPayPasswordRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public interface ForgetContract {

    interface View extends IActivityView {
        void onVerifyCallback(SmsDTO sms, String msg);

        void onResetPasswordCallback(boolean success, String msg);

        /**
         * Reports the pay-password reset outcome; ForgetPresenter passes a null message on success
         * and the exception message on failure.
         */
        void onReserPayPasswordCallBack(boolean success, String msg);
    }

    interface Model extends IModel {
        Observable<String> uploadDeviceInfo(DeviceUUIDRequest deviceUUIDRequest);

        /**
         * Returned as ObservableSource rather than Observable so a presenter can hand it straight
         * back from a flatMap function, as ForgetPresenter does.
         */
        ObservableSource<String> sendVerifyCode(SmsRequest smsRequest);

        Observable<String> resetPassword(ForgetRequest forgetRequest);

        Observable<String> resetPayPassword(ResetPayPasswordRequest request);
    }

    interface Presenter extends IPresenter {
        void sendSms(SmsRequest smsRequest);

        void resetPassword(ForgetRequest forgetRequest);

        void resetPayPassword(ResetPayPasswordRequest request);
    }
}
