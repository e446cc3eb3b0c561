/*
 * Serves the registration screen: registering an account, requesting an SMS verification code, and
 * loading data from CityDBManager. Registration uploads device info first only when
 * DeviceManager's device request has no deviceUid, otherwise it registers directly; both paths
 * parse the response into a Result, store the phone and account id in UserManager, and report
 * through the same observer. Sending a code always uploads device info first and puts the returned
 * uid into the SMS request. Network work starts on Schedulers.io(), and results reach the view on
 * the main thread only when checkNull returns false.
 */
package com.raldeto.mall.client.module.front.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.util.APIException;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.db.city.CityDBManager;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.manager.DeviceManager;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.basic.bean.SmsDTO;
import com.raldeto.mall.client.module.basic.bean.SmsRequest;
import com.raldeto.mall.client.module.front.RegisterFragment;
import com.raldeto.mall.client.module.front.contract.RegisterContract;
import com.raldeto.mall.client.module.front.model.RegisterModel;
import com.raldeto.mall.client.module.front.model.RegisterRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends PresenterImpl<RegisterContract.View, RegisterContract.Model> implements RegisterContract.Presenter {

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    protected RegisterContract.Model createModel() {
        return new RegisterModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void registerAccount(final RegisterRequest request) {
        DeviceManager.getManager().getDeviceRequest(App.get());
        // Clears the stored account id before the device request is read below.
        DeviceManager.getManager().setAccountId(null);

        // Shared by both branches: success passes the account id with an empty message, failure
        // passes null with the exception's message.
        final SimpleRxCallback<String> observer = new SimpleRxCallback<String>() {
            @Override
            public void onSuccess(String accountId) {
                if (!checkNull()) {
                    getView().onRegisterCallback(accountId, "");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (!checkNull()) {
                    getView().onRegisterCallback(null, e.getMessage());
                }
            }
        };

        // Branch choice: a device request that already carries a deviceUid skips the upload; a
        // null uid makes the device upload run first.
        if (DeviceManager.getManager().getDeviceRequest(App.get()).deviceUid != null) {
            getModel().registerAccount(request)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(@NonNull String s) throws Exception {
                            Result<String> result = HSON.parse(s, new TypeToken<Result<String>>() {
                            });
                            // An ok result passes its data on as the account id; otherwise the
                            // chain fails with the server's code and message, and an ok result
                            // with null data makes Observable.just throw, which also ends as an
                            // error.
                            return result.isOk() ? Observable.just(result.data) : Observable.error(new APIException(result.code, result.msg));
                        }
                    })
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String accountId) throws Exception {
                            // The phone number comes from request.account, not from the response.
                            if (accountId != null) {
                                UserManager.getInstance().setPhoneNumber(request.account);
                                UserManager.getInstance().setAccountId(accountId);
                            }
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            // Upload path: the returned uid is written to the request and to DeviceManager before
            // registerAccount is called, so the registration carries it.
            final Observable<String> deviceObservable = getModel().uploadDeviceInfo(DeviceManager.getManager().getDeviceRequest(App.get()));
            deviceObservable.subscribeOn(Schedulers.io())
                    .flatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(@NonNull String s) throws Exception {
                            Result<String> result = HSON.parse(s, new TypeToken<Result<String>>() {
                            });
                            Observable<String> stringObservable;
                            if (result.isOk()) {
                                request.deviceUid = result.data;
                                DeviceManager.getManager().setDeviceUUID(request.deviceUid);
                                stringObservable = getModel().registerAccount(request);
                            } else {
                                // A failed device upload stops here and registration is never
                                // sent.
                                stringObservable = Observable.error(new APIException(result.code, result.msg));
                            }
                            return stringObservable;
                        }
                    })
                    .flatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(@NonNull String s) throws Exception {
                            Result<String> result = HSON.parse(s, new TypeToken<Result<String>>() {
                            });
                            // Same parsing as the direct path, so both branches emit the account
                            // id or an APIException.
                            return result.isOk() ? Observable.just(result.data) : Observable.error(new APIException(result.code, result.msg));
                        }
                    })
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(@NonNull String accountId) throws Exception {
                            // Same storage as the direct path, so UserManager ends in the same
                            // state whichever branch ran.
                            if (accountId != null) {
                                UserManager.getInstance().setPhoneNumber(request.account);
                                UserManager.getInstance().setAccountId(accountId);
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
    }

    @Override
    public void sendVerifyCode(final SmsRequest request) {
        DeviceManager.getManager().getDeviceRequest(App.get());
        DeviceManager.getManager().setAccountId(null);

        final Observable<String> deviceObservable = getModel().uploadDeviceInfo(DeviceManager.getManager().getDeviceRequest(App.get()));
        deviceObservable.subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                        Result<String> result = HSON.parse(s, new TypeToken<Result<String>>() {
                        });
                        ObservableSource<String> observableSource;
                        if (result.isOk()) {
                            request.deviceUid = result.data;
                            DeviceManager.getManager().setDeviceUUID(request.deviceUid);
                            // The SMS request is sent only after the uid has been stored on it and
                            // in DeviceManager.
                            observableSource = getModel().sendVerifyCode(request);
                        } else {
                            observableSource = Observable.error(new APIException(result.code, result.msg));
                        }
                        return observableSource;
                    }
                }).flatMap(new Function<String, ObservableSource<SmsDTO>>() {
            @Override
            public ObservableSource<SmsDTO> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                Result<SmsDTO> result = HSON.parse(s, new TypeToken<Result<SmsDTO>>() {
                });
                // An ok result emits the SmsDTO, which reaches onVerifyCallback with an empty
                // message; otherwise an APIException ends the chain with the server's code and
                // message.
                return result.isOk() ? Observable.just(result.data) : Observable.error(new APIException(result.code, result.msg));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleRxCallback<SmsDTO>() {
            @Override
            public void onSuccess(SmsDTO sms) {
                if (!checkNull()) {
                    getView().onVerifyCallback(sms, "");
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (!checkNull()) {
                    getView().onVerifyCallback(null, e.getMessage());
                }
            }


        });
    }

    @Override
    public void loadPCAData(RegisterFragment fragment) {
        CityDBManager.getManager().loadAllCityData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<CityDBManager.ItemOptionsWrapper>(fragment) {
                    @Override
                    public void onSuccess(CityDBManager.ItemOptionsWrapper itemOptionsWrapper) {
                        if (!checkNull()) {
                            // Success passes null as the message, where the registration and
                            // verification callbacks pass an empty string.
                            getView().onLoadPCADataCallback(itemOptionsWrapper, null);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (!checkNull()) {
                            getView().onLoadPCADataCallback(null, e.getMessage());
                        }
                    }
                });
    }
}
