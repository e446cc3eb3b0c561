/*
 * Logs a user in through a fixed sequence starting on Schedulers.io(): upload device info, log in
 * with the uid it returns, accept only accounts whose role is 1 and store their token, id and
 * phone, then upload device info again. Each step parses the previous response string with HSON
 * into a Result and either calls the next model method or switches the stream to an APIException.
 * Success, or the first failure's message, reaches the view's onLoginCallback on the main thread,
 * only when checkNull returns false.
 */
package com.raldeto.mall.client.module.front.presenter;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.util.APIException;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.Logger;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.manager.DeviceManager;
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.basic.bean.AccountExtendDTO;
import com.raldeto.mall.client.module.front.contract.LoginContract;
import com.raldeto.mall.client.module.front.model.LoginModel;
import com.raldeto.mall.client.module.front.model.LoginRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends PresenterImpl<LoginContract.View, LoginContract.Model> implements LoginContract.Presenter {
    private static final String LOG_TAG = "LoginPresenter";

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    protected LoginContract.Model createModel() {
        // Source of getModel(), which supplies both uploadDevice and login in this class.
        return new LoginModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void login(final LoginRequest request) {
        DeviceManager.getManager().getDeviceRequest(App.get());
        // Clears any stored account id before the first device request is built; it is set again
        // from the login response.
        DeviceManager.getManager().setAccountId(null);
        // subscribeOn(Schedulers.io()) below makes this first upload start on an io thread.
        Observable<String> uploadDeviceObservable = getModel().uploadDevice(DeviceManager.getManager().getDeviceRequest(App.get()));
        // Upload device info, log in, then report device info again with the account id
        uploadDeviceObservable.subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull String s) throws Exception {
                        Result<String> result = HSON.parse(s, new TypeToken<Result<String>>() {
                        });

                        ObservableSource<String> stringObservable;
                        // A failed upload ends the chain here with the server's code and message,
                        // so login is never sent.
                        if (result.isOk()) {
                            Logger.d(LOG_TAG, "设备信息上传成功,开始登录");
                            request.deviceUid = result.data;
                            DeviceManager.getManager().setDeviceUUID(request.deviceUid);
                            stringObservable = getModel().login(request);
                        } else {
                            stringObservable = Observable.error(new APIException(result.code, result.msg));
                        }
                        return stringObservable;
                    }
                }).flatMap(new Function<String, ObservableSource<AccountExtendDTO>>() {
            @Override
            public ObservableSource<AccountExtendDTO> apply(@NonNull String s) throws Exception {
                Result<AccountExtendDTO> result = HSON.parse(s, new TypeToken<Result<AccountExtendDTO>>() {
                });
                if (result.isOk()) {
                    // Only role 1 passes; e.g. a successful login whose data has role 2 ends with
                    // APIException code 1001 and nothing is stored.
                    if (result.data.role == 1) {
                        return Observable.just(result.data);
                    } else {
                        Log.d(LOG_TAG, "登录账号限制使用");
                        return Observable.error(new APIException("1001", "登录账号限制使用"));
                    }
                }

                // Reached for a non-ok login result, reporting the server's own code and message.
                return Observable.error(new APIException(result.code, result.msg));
            }
        }).doOnNext(new Consumer<AccountExtendDTO>() {
            @Override
            public void accept(@NonNull AccountExtendDTO accountExtendDTO) throws Exception {
                // Runs before the second upload so that DeviceManager holds the account id when
                // the next step builds a new device request.
                if (accountExtendDTO != null) {
                    Logger.d(LOG_TAG, "登录信息获取成功,开始存储登录信息");
                    UserManager.getInstance().setAccountProvider(accountExtendDTO);
                    UserManager.getInstance().setAccessToken(accountExtendDTO.accessToken);
                    UserManager.getInstance().setAccountId(accountExtendDTO.accountId);
                    UserManager.getInstance().setPhoneNumber(accountExtendDTO.userCommonDTO.telNum);
                    final String accountId = accountExtendDTO.accountId;
                    DeviceManager.getManager().setAccountId(accountId);
                }
            }
        }).flatMap(new Function<AccountExtendDTO, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(@NonNull AccountExtendDTO accountExtendDTO) throws Exception {
                Observable<String> stringObservable;
                if (accountExtendDTO != null) {
                    Logger.d(LOG_TAG, "再次上报设备信息");
                    // A new device request is built here rather than reusing the first one, after
                    // the account id was set in the previous step.
                    stringObservable = getModel().uploadDevice(DeviceManager.getManager().getDeviceRequest(App.get()));
                } else {
                    Log.d(LOG_TAG, "用户登录失败");
                    stringObservable = Observable.error(new APIException("303", "用户登录失败"));
                }
                return stringObservable;
            }
        }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull String s) throws Exception {
                Result<String> result = HSON.parse(s, new TypeToken<Result<String>>() {
                });

                Observable<Boolean> booleanObservable;
                if (result.isOk()) {
                    Logger.d(LOG_TAG, "再次上报设备信息成功,进入主线程跳转");
                    // Emits true, since isOk() was just checked.
                    booleanObservable = Observable.just(result.isOk());
                } else {
                    booleanObservable = Observable.error(new APIException(result.code, result.msg));
                }

                return booleanObservable;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleRxCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                if (!checkNull()) {
                    getView().onLoginCallback(success, null);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (!checkNull()) {
                    getView().onLoginCallback(false, e.getMessage());
                }
            }

        });
    }
}
