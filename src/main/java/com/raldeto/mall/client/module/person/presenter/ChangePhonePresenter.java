/*
 * Drives the phone number change: it sends an SMS verification code, then submits the new number
 * with that code. sendSms first uploads device information and takes the device id the server
 * returns. It stores that id on the request and in DeviceManager, and only then asks for the code.
 * A failed step becomes an APIException that skips the rest of the chain and reaches the view as
 * an error message. changPhone posts the code and number and, on success, saves the number
 * locally. Requests run on the RxJava IO scheduler, and view callbacks run on the Android main
 * thread.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.util.APIException;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.manager.DeviceManager;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.basic.bean.SmsDTO;
import com.raldeto.mall.client.module.basic.bean.SmsRequest;
import com.raldeto.mall.client.module.person.contract.ChangePhoneContract;
import com.raldeto.mall.client.module.person.model.ChangePhoneModel;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ChangePhonePresenter extends PresenterImpl<ChangePhoneContract.View,ChangePhoneContract.Model> implements ChangePhoneContract.Presenter {

    public ChangePhonePresenter(ChangePhoneContract.View view) {
        super(view);
    }

    @Override
    public void onAttach() {

    }

    @NonNull
    @Override
    protected ChangePhoneContract.Model createModel() {
        return new ChangePhoneModel();
    }

    @Override
    public void sendSms(SmsRequest request) {
        DeviceManager.getManager().getDeviceRequest(App.get());
        // The account id is cleared before the device request uploaded on the next line is built.
        DeviceManager.getManager().setAccountId(null);
        Observable<String> deviceObservable = HttpRequestManager.uploadDeviceInfo(DeviceManager.getManager().getDeviceRequest(App.get()));
        deviceObservable
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                        // The server reply carries the device id as its data string.
                        Result<String> result = HSON.parse(s,new TypeToken<Result<String>>(){});
                        if(result.isOk()){
                            // The caller's SmsRequest is changed in place, so the device id
                            // travels with the code request and stays on the object afterwards.
                            request.deviceUid = result.data;
                            DeviceManager.getManager().setDeviceUUID(request.deviceUid);
                            return HttpRequestManager.sendVerifyCode(request);
                        }else {
                            // Returning an error here stops the chain: sendVerifyCode is never
                            // called, and the APIException carries the server's code and message
                            // to onFailed.
                            return Observable.error(new APIException(result.code, result.msg));
                        }
                    }
                })
                .flatMap(new Function<String, ObservableSource<SmsDTO>>() {
                    @Override
                    public ObservableSource<SmsDTO> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                        Result<SmsDTO> result = HSON.parse(s, new TypeToken<Result<SmsDTO>>(){});
                        // Unwraps the SmsDTO from an ok reply; otherwise the server's code and
                        // message become the error the subscriber sees.
                        return result.isOk() ? Observable.just(result.data) : Observable.error(new APIException(result.code, result.msg));

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<SmsDTO>() {
                    @Override
                    public void onSuccess(SmsDTO smsDTO) {
                        if(checkNull())return;
                        getView().onSendVerifyCallback(smsDTO,"");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if(checkNull())return;
                        // Errors from any stage (the device upload, the code request or a thrown
                        // parse) arrive here and reach the view with a null DTO and the exception
                        // message.
                        getView().onSendVerifyCallback(null,e.getMessage());
                    }
                });
    }

    /**
     * Submits the new phone number with its verification code; on an ok reply it is also saved
     * locally in both ProfileStrorageUtil and UserManager.
     */
    @Override
    public void changPhone(String code, final String phone) {
        HttpRequestManager.updatePhone(code, phone)
            .rxRequest()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleRxCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    if(checkNull())return;
                    Result<Object> result = HSON.parse(s,new TypeToken<Result>(){});
                    if(result.isOk()){
                        // The view is notified before the two local stores are updated, so code
                        // run inside the callback still reads the number as it was before these
                        // setters run.
                        getView().onResetPhoneCallback(true,"");

                        ProfileStrorageUtil.setPhoneNumber(phone);
                        UserManager.getInstance().setPhoneNumber(phone);

                    }else {
                        getView().onResetPhoneCallback(false,result.msg);
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    getView().onResetPhoneCallback(false,"提交失败，请重试");
                }
            });
    }
}
