/*
 * Implements ForgetContract.Model by passing each request straight to HttpRequestManager, with no
 * parsing, caching or threading; ForgetPresenter decodes the returned strings and picks the
 * schedulers.
 */
package com.raldeto.mall.client.module.front.model;

import com.raldeto.mall.client.module.basic.bean.SmsRequest;
import com.raldeto.mall.client.module.front.contract.ForgetContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ForgetModel implements ForgetContract.Model {

    /**
     * The same device upload call is also used by RegisterModel and LoginModel, so a change in
     * HttpRequestManager affects all three screens.
     */
    @Override
    public Observable<String> uploadDeviceInfo(DeviceUUIDRequest deviceUUIDRequest) {
        return HttpRequestManager.uploadDeviceInfo(deviceUUIDRequest);
    }

    @Override
    public ObservableSource<String> sendVerifyCode(SmsRequest smsRequest) {
        return HttpRequestManager.sendVerifyCode(smsRequest);
    }

    @Override
    public Observable<String> resetPassword(ForgetRequest forgetRequest) {
        return HttpRequestManager.resetPassword(forgetRequest);
    }

    @Override
    public Observable<String> resetPayPassword(ResetPayPasswordRequest request) {
        return HttpRequestManager.resetPayPassword(request);
    }

}
