/*
 * Loads the home screen's banners, account finance entries and red star values. Each method takes
 * a raw JSON string Observable from HomeModel and parses it with HSON into a Result inside
 * flatMap, before the switch to the main thread. It then reports to HomeContract.View. The banner
 * call passes the whole Result on and checks isOk on the main thread. The finance and red star
 * calls instead turn a non-ok Result into an APIException error inside flatMap. View callbacks run
 * only when checkNull() returns false.
 */
package com.raldeto.mall.client.module.main.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.util.APIException;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.home.bean.RedStarValueDTO;
import com.raldeto.mall.client.module.main.bean.BannerBean;
import com.raldeto.mall.client.module.main.contract.HomeContract;
import com.raldeto.mall.client.module.main.model.HomeModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePresenter extends PresenterImpl<HomeContract.View, HomeContract.Model> implements HomeContract.Presenter {

    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected HomeContract.Model createModel() {
        return new HomeModel();
    }

    @Override
    public void onAttach() {

    }


    @Override
    public void queryBannerInfo() {
        Observable<String> observable = getModel().queryBannerInfo("1.0", 1);
        // subscribeOn(io) starts the request off the main thread, and the flatMap parsing runs
        // before observeOn, so only the callbacks below run on the main thread, where the view may
        // be touched.
        observable.subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Result<List<BannerBean>>>>() {
                    @Override
                    public ObservableSource<Result<List<BannerBean>>> apply(@NonNull String s) throws Exception {
                        // The anonymous TypeToken subclass captures the full generic type
                        // Result<List<BannerBean>>, so the parser knows the element type of the
                        // nested list.
                        Result<List<BannerBean>> bannerData = HSON.parse(s, new TypeToken<Result<List<BannerBean>>>() {
                        });
                        return Observable.just(bannerData);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<Result<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(Result<List<BannerBean>> listResult) {
                        if (!checkNull()) {
                            // A non-ok banner result is routed into onFailed with the server
                            // message, so it ends in a toast instead of a view update.
                            if (listResult.isOk()) {
                                getView().onQueryBannerCallback(listResult.data);
                            } else {
                                onFailed(new Exception(listResult.msg));
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Unlike the success path, the toast uses App.get() rather than the view
                        // and is shown without checkNull(), so failures still surface after the
                        // view is gone.
                        ToastUtil.show(App.get(), e.getMessage());
                    }
                });
    }


    @Override
    public void queryAccountFinance(String accountId) {
        Observable<String> observable = getModel().queryAccountFinance(accountId);
        observable.subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<List<CardholderUser>>>() {
                    @Override
                    public ObservableSource<List<CardholderUser>> apply(@NonNull String s) throws Exception {
                        Result<List<CardholderUser>> response = HSON.parse(s, new TypeToken<Result<List<CardholderUser>>>() {
                        });
                        // A non-ok response becomes an APIException carrying the server code and
                        // message, so onSuccess only ever receives data from an ok Result.
                        return response.isOk() ? Observable.just(response.data)
                                : Observable.error(new APIException(response.code, response.msg));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<List<CardholderUser>>() {
                    @Override
                    public void onSuccess(List<CardholderUser> list) {
                        if (!checkNull()) {
                            // The second argument carries the error message. Success passes null
                            // there and onFailed passes a null list, so the view can tell which
                            // case happened.
                            getView().onQueryAccountFinance(list, null);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (!checkNull()) {
                            getView().onQueryAccountFinance(null, e.getMessage());
                        }
                    }
                });
    }


    @Override
    public void queryRedStarValue(String... dates) {
        // The dates go to the model unchanged; calling with no dates passes an empty array.
        Observable<String> observable = getModel().queryRedStarValue(dates);
        observable.subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<List<RedStarValueDTO>>>() {
                    @Override
                    public ObservableSource<List<RedStarValueDTO>> apply(@NonNull String s) throws Exception {
                        Result<List<RedStarValueDTO>> response = HSON.parse(s, new TypeToken<Result<List<RedStarValueDTO>>>() {
                        });
                        // Same conversion as queryAccountFinance: a non-ok result becomes an
                        // APIException error instead of reaching onSuccess.
                        return response.isOk() ? Observable.just(response.data)
                                : Observable.error(new APIException(response.code, response.msg));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<List<RedStarValueDTO>>() {
                    @Override
                    public void onSuccess(List<RedStarValueDTO> list) {
                        if (!checkNull()) {
                            getView().onQueryRedStarValueCallback(list, null);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (!checkNull()) {
                            // Reports failure as a null list plus the exception message, the
                            // mirror of onSuccess's list plus null.
                            getView().onQueryRedStarValueCallback(null, e.getMessage());
                        }
                    }
                });
    }
}
