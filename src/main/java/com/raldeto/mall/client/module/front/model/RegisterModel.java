/*
 * Forwards device upload, account registration and verify-code requests to HttpRequestManager,
 * returning raw response strings for the presenter to parse.
 */
package com.raldeto.mall.client.module.front.model;

import com.raldeto.mall.client.module.basic.bean.SmsRequest;
import com.raldeto.mall.client.module.front.contract.RegisterContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class RegisterModel implements RegisterContract.Model {

    @Override
    public Observable<String> uploadDeviceInfo(DeviceUUIDRequest deviceUUIDRequest) {
        return HttpRequestManager.uploadDeviceInfo(deviceUUIDRequest);
    }

    @Override
    public Observable<String> registerAccount(RegisterRequest registerRequest) {
        return HttpRequestManager.registerAccount(registerRequest);
    }

    /**
     * Returns ObservableSource to match the contract, so it can be returned from a flatMap step.
     */
    @Override
    public ObservableSource<String> sendVerifyCode(SmsRequest smsRequest) {
        return HttpRequestManager.sendVerifyCode(smsRequest);
    }
}
