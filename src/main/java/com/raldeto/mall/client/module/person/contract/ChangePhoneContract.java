/*
 * Declares the roles for changing the phone number. sendSms takes an SmsRequest, and its callback
 * receives an SmsDTO and a message. changPhone takes a code and the new phone, and its callback
 * receives a success flag and a message.
 */
package com.raldeto.mall.client.module.person.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.basic.bean.SmsDTO;
import com.raldeto.mall.client.module.basic.bean.SmsRequest;

public interface ChangePhoneContract {
    interface Model extends IModel {

    }

    interface View extends IActivityView {
        void onSendVerifyCallback(SmsDTO sms, String msg);

        void onResetPhoneCallback(boolean success, String msg);
    }

    interface Presenter extends IPresenter {
        void sendSms(SmsRequest request);

        void changPhone(String code, String phone);
    }
}
