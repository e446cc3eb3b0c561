/*
 * Backs the merchant screen along two paths. queryMerchantCategory fetches a raw JSON string from
 * MerchantModel, parses it before the switch to the main thread, and reports either categories or
 * an error message to the view. queryMerchantHome hands a city and district search to a separate
 * BaseMerchantModel. That second model is created inside createModel as a side effect, so
 * queryMerchantHome relies on createModel having run first.
 */
package com.raldeto.mall.client.module.main.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.db.city.City;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.home.model.BaseMerchantModel;
import com.raldeto.mall.client.module.main.bean.MerchantCategoryBean;
import com.raldeto.mall.client.module.main.contract.MerchantContract;
import com.raldeto.mall.client.module.main.model.MerchantModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MerchantPresenter extends PresenterImpl<MerchantContract.View, MerchantContract.Model> implements MerchantContract.Presenter {
    /**
     * Assigned only in createModel. Each queryMerchantHome call replaces its search callback.
     */
    public BaseMerchantModel mBaseMerchantModel;

    public MerchantPresenter(MerchantContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected MerchantContract.Model createModel() {
        mBaseMerchantModel = new BaseMerchantModel();
        return new MerchantModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void queryMerchantCategory() {
        Observable<String> observable = getModel().queryMerchantCategory();
        observable.subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Result<List<MerchantCategoryBean>>>>() {
                    @Override
                    public ObservableSource<Result<List<MerchantCategoryBean>>> apply(@NonNull String s) throws Exception {
                        // The whole Result is passed on without error conversion, so the ok check
                        // happens on the main thread in onSuccess.
                        Result<List<MerchantCategoryBean>> response = HSON.parse(s, new TypeToken<Result<List<MerchantCategoryBean>>>() {});
                        return Observable.just(response);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<Result<List<MerchantCategoryBean>>>() {
                    @Override
                    public void onSuccess(Result<List<MerchantCategoryBean>> listResult) {
                        if(!checkNull()){
                            if(listResult.isOk()){
                                List<MerchantCategoryBean> categories = listResult.data;
                                // The view receives the ok flag plus either the category list with
                                // a null message, or a null list with the server message. onFailed
                                // passes false with the exception message.
                                getView().onMerchantCategoryCallback(listResult.isOk(), categories, null);
                            }
                            else{
                                getView().onMerchantCategoryCallback(listResult.isOk(), null, listResult.msg);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if(!checkNull()){
                            getView().onMerchantCategoryCallback(false, null, e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void queryMerchantHome(City city, int districtIndex, String offset, int limit, BaseMerchantModel.OnSearchCallback onSearchCallback) {
        String region = null;
        // A negative districtIndex or a city with no children leaves region null, so only the city name
        // filters. city itself must not be null.
        if(city.children != null && city.children.size() > 0 && districtIndex >= 0 && districtIndex < city.children.size()){
            // Example: with three districts, districtIndex 1 picks the second district's name,
            // while 3 falls outside the list and leaves region null.
            region = city.children.get(districtIndex).name;
        }

        // The callback is set before searching so that the results of this doSearch reach it.
        mBaseMerchantModel.setSearchCallback(onSearchCallback);
        // The first argument is true only when offset is exactly "0". The city name and the
        // optional district are the only location values, and the remaining filters are passed as
        // null.
        mBaseMerchantModel.doSearch("0".equals(offset), null, null, null, city.name, region, null, offset, limit);
    }
}
