/*
 * Forwards login and device upload to HttpRequestManager and returns the raw response strings
 * unparsed; the device upload is the same call that ForgetModel and RegisterModel use.
 */
package com.raldeto.mall.client.module.front.model;

import com.raldeto.mall.client.module.front.contract.LoginContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<String> uploadDevice(DeviceUUIDRequest deviceUUIDRequest) {
        return HttpRequestManager.uploadDeviceInfo(deviceUUIDRequest);
    }

    @Override
    public ObservableSource<String> login(LoginRequest loginRequest) {
        return HttpRequestManager.login(loginRequest);
    }
}
