/*
 * Submits a profile-completion request and, when the server answers ok with data equal to 1,
 * chains a device upload, a login with the given phone and password, and a second device upload,
 * starting on Schedulers.io(). Each step parses the previous response string with HSON into a
 * Result and either returns the next request or switches the stream to an APIException carrying
 * the server's code and message. Between login and the second upload, the account is stored in
 * UserManager and its id in DeviceManager. The final boolean, or the first failure's message,
 * reaches the view's onLoginCallback on the main thread, only when checkNull returns false.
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
import com.raldeto.mall.client.manager.UserManager;
import com.raldeto.mall.client.module.basic.bean.AccountExtendDTO;
import com.raldeto.mall.client.module.front.contract.ImproveProfileContract;
import com.raldeto.mall.client.module.front.contract.LoginContract;
import com.raldeto.mall.client.module.front.model.ImproveProfileModel;
import com.raldeto.mall.client.module.front.model.ImproveRequest;
import com.raldeto.mall.client.module.front.model.LoginModel;
import com.raldeto.mall.client.module.front.model.LoginRequest;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ImproveProfilePresenter extends PresenterImpl<ImproveProfileContract.View, ImproveProfileContract.Model> implements ImproveProfileContract.Presenter {
    /**
     * Device upload and login go through this LoginModel rather than through getModel(), which in
     * this class supplies an ImproveProfileModel.
     */
    private LoginContract.Model mLoginModel;

    public ImproveProfilePresenter(ImproveProfileContract.View view) {
        super(view);
        mLoginModel = new LoginModel();
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    @Override
    protected ImproveProfileContract.Model createModel() {
        // Backs getModel(); the profile upload below goes through HttpRequestManager instead.
        return new ImproveProfileModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void uploadImproveUserInfo(final ImproveRequest request, String phone, String password) {
        DeviceManager.getManager().getDeviceRequest(App.get());
        // Clears the stored account id before the first device request is built; the doOnNext step
        // sets it again from the login response.
        DeviceManager.getManager().setAccountId(null);

        final LoginRequest loginRequest = new LoginRequest();
        loginRequest.account = phone;
        loginRequest.password = password;

        // Created before subscribing but returned only when the profile response passes; the
        // second upload later builds a fresh device request after the account id has been set.
        final Observable<String> uploadDeviceObservable = mLoginModel.uploadDevice(DeviceManager.getManager().getDeviceRequest(App.get()));
        Observable<String> observable = HttpRequestManager.uploadImproveUserInfo(request);

        // Submit the profile, upload device info, log in, then report device info again with the account id
        observable.subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull String s) throws Exception {
                        Result<Integer> result = HSON.parse(s, new TypeToken<Result<Integer>>() {
                        });
                        // Both conditions are required: an ok result whose data is, e.g., 0 still
                        // fails with the server's code and message, and a null data throws on
                        // unboxing, which the stream delivers as an error.
                        if (result.isOk() && result.data == 1) {
                            return uploadDeviceObservable;
                        } else {
                            return Observable.error(new APIException(result.code, result.msg));
                        }
                    }
                }).flatMap(new Function<String, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(@NonNull String s) throws Exception {
                Result<String> result = HSON.parse(s, new TypeToken<Result<String>>() {
                });
                ObservableSource<String> stringObservable;
                if (result.isOk()) {
                    Logger.d("设备信息上传成功,开始登录");
                    // The uid returned by the upload is written to the login request and to
                    // DeviceManager before login is requested.
                    loginRequest.deviceUid = result.data;
                    DeviceManager.getManager().setDeviceUUID(loginRequest.deviceUid);
                    stringObservable = mLoginModel.login(loginRequest);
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
                    // Only role value 1 continues; any other role fails with code 1001 even though
                    // login succeeded, and because storage runs later in the chain nothing is
                    // saved for it.
                    if (result.data.role == 1) {
                        return Observable.just(result.data);
                    } else {
                        return Observable.error(new APIException("1001", "登录账号限制使用"));
                    }
                }

                // Reached for a non-ok login result.
                return Observable.error(new APIException(result.code, result.msg));
            }
        }).doOnNext(new Consumer<AccountExtendDTO>() {
            @Override
            public void accept(@NonNull AccountExtendDTO accountExtendDTO) throws Exception {
                // Order matters: token, account id and phone number are stored, and the
                // DeviceManager account id set, before the next step builds a new device request.
                if (accountExtendDTO != null) {
                    Logger.d("登录信息获取成功,开始存储登录信息");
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
                // RxJava 2 rejects a null item in Observable.just, so a value reaching here is
                // non-null and the 303 branch serves as a guard.
                if (accountExtendDTO != null) {
                    Logger.d("再次上报设备信息");
                    stringObservable = mLoginModel.uploadDevice(DeviceManager.getManager().getDeviceRequest(App.get()));
                } else {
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
                    Logger.d("再次上报设备信息成功,进入主线程跳转");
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

            @Override
            public void onError(Throwable throwable) {
                if (!checkNull()) {
                    getView().onLoginCallback(false, throwable.getMessage());
                }
            }
        });
    }
}
