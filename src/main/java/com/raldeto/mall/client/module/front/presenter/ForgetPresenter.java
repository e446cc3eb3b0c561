/*
 * Drives the password-recovery screen by chaining ForgetModel calls with RxJava: each chain runs
 * its request on the io scheduler, parses the JSON string into a Result, turns a non-ok Result
 * into an APIException error, and delivers the outcome on the Android main thread. sendSms first
 * uploads the device info and only then requests the SMS code, using the device uid the server
 * returned. Every callback is skipped when checkNull() reports true, and failures reach the view
 * as the thrown exception's message.
 */
package com.raldeto.mall.client.module.front.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.util.APIException;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.Logger;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.manager.DeviceManager;
import com.raldeto.mall.client.module.basic.bean.SmsDTO;
import com.raldeto.mall.client.module.basic.bean.SmsRequest;
import com.raldeto.mall.client.module.front.contract.ForgetContract;
import com.raldeto.mall.client.module.front.model.ForgetModel;
import com.raldeto.mall.client.module.front.model.ForgetRequest;
import com.raldeto.mall.client.module.front.model.ResetPayPasswordRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ForgetPresenter extends PresenterImpl<ForgetContract.View, ForgetContract.Model> implements ForgetContract.Presenter {


    public ForgetPresenter(ForgetContract.View view) {
        super(view);
    }

    @Override
    public void onAttach() {

    }

    /**
     * Creates the ForgetModel whose methods the chains below call through getModel().
     */
    @NonNull
    @Override
    protected ForgetContract.Model createModel() {
        return new ForgetModel();
    }

    @Override
    public void sendSms(SmsRequest smsRequest) {

        DeviceManager.getManager().getDeviceRequest(App.get());
        // Clears the stored account id before the device request is fetched again on the next line
        // for the upload.
        DeviceManager.getManager().setAccountId(null);
        Observable<String> observable = getModel().uploadDeviceInfo(DeviceManager.getManager().getDeviceRequest(App.get()));
        // subscribeOn puts the upload request on the io scheduler; the later flatMap steps run on
        // whichever thread emits the response.
        observable.subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull String s) throws Exception {
                        Result<String> result = HSON.parse(s, new TypeToken<Result<String>>() {
                        });

                        // An ok result carries the device uid in data; it is written into the
                        // caller's SmsRequest and into DeviceManager before the code is requested,
                        // so the SMS call sends that uid.
                        if (result.isOk()) {// 设备上传成功
                            smsRequest.deviceUid = result.data;
                            DeviceManager.getManager().setDeviceUUID(smsRequest.deviceUid);
                            return getModel().sendVerifyCode(smsRequest);
                        } else {
                            // Emitting an error skips the SMS call and the second flatMap and goes
                            // straight to onFailed.
                            return Observable.error(new APIException(result.code, result.msg));
                        }
                    }
                }).flatMap(new Function<String, ObservableSource<SmsDTO>>() {
            @Override
            public ObservableSource<SmsDTO> apply(@NonNull String s) throws Exception {
                Result<SmsDTO> result = HSON.parse(s, new TypeToken<Result<SmsDTO>>() {
                });

                // Only the SmsDTO payload moves on; the Result wrapper's code and msg are dropped
                // on success.
                if (result.isOk()) {
                    return Observable.just(result.data);
                } else {
                    return Observable.error(new APIException(result.code, result.msg));
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<SmsDTO>() {
                    // Runs on the main thread because of observeOn; success sends the SmsDTO with
                    // an empty message, while failure sends a null SmsDTO with the error message,
                    // so the view can branch on either.
                    @Override
                    public void onSuccess(SmsDTO response) {
                        if (!checkNull()) getView().onVerifyCallback(response, "");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (!checkNull()) getView().onVerifyCallback(null, e.getMessage());
                    }
                });
    }

    @Override
    public void resetPassword(ForgetRequest forgetRequest) {
        // Unlike sendSms, this does no device upload first; the ForgetRequest goes out exactly as
        // given.
        Observable<String> stringObservable = getModel().resetPassword(forgetRequest);
        stringObservable.subscribeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull String s) throws Exception {
                Logger.d(s);
                // Parsed with the raw Result class, since only the ok state, code and msg are read
                // and data is ignored.
                Result result = HSON.parse(s, Result.class);
                if (result.isOk()) {
                    return Observable.just(true);
                } else {
                    return Observable.error(new APIException(result.code, result.msg));
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        // Success always reports true with a null message, because the flatMap
                        // only ever emits true; failure reports false with the exception message.
                        if (!checkNull()) getView().onResetPasswordCallback(isSuccess, null);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (!checkNull()) getView().onResetPasswordCallback(false, e.getMessage());
                    }
                });
    }

    @Override
    public void resetPayPassword(ResetPayPasswordRequest request) {
        // Same shape as resetPassword: one request, with the Result parsed only for its ok state
        // and true emitted on success.
        Observable<String> stringObservable = getModel().resetPayPassword(request);
        stringObservable.subscribeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull String s) throws Exception {
                Logger.d(s);
                Result result = HSON.parse(s, Result.class);
                if (result.isOk()) {//设置支付密码
                    return Observable.just(true);
                } else {
                    return Observable.error(new APIException(result.code, result.msg));
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess) {
                        // The message is null on success and the exception message on failure.
                        if (!checkNull()) getView().onReserPayPasswordCallBack(isSuccess, null);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (!checkNull()) getView().onReserPayPasswordCallBack(false, e.getMessage());
                    }
                });

    }
}
