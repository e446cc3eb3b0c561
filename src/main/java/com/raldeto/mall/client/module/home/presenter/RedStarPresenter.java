/*
 * Fetches red-star totals for an account: the model returns a raw response string, which is parsed
 * into a list of ScoreDTO and handed to the view's onQueryTotalRedStarCallback. The request and
 * the parsing run on the io scheduler, and the result arrives on the Android main thread, so the
 * view callback can update widgets directly. PresenterImpl holds the view given to the constructor
 * and the model built by createModel.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.util.APIException;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.home.bean.ScoreDTO;
import com.raldeto.mall.client.module.home.contract.RedStarContract;
import com.raldeto.mall.client.module.home.model.RedStarModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RedStarPresenter extends PresenterImpl<RedStarContract.View,RedStarContract.Model> implements RedStarContract.Presenter {
    public RedStarPresenter(RedStarContract.View view) {
        super(view);
    }

    @Override
    @NonNull
    protected RedStarContract.Model createModel() {
        return new RedStarModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void queryTotalRedStar(String accountId, int role, int type) {
        // accountId, role and type are passed to the model unchanged.
        Observable<String> observable = getModel().queryTotalRedStar(accountId,role,type);
        // subscribeOn moves the model's request and this flatMap onto the io scheduler; the later
        // observeOn switches only the callbacks to the main thread.
        observable.subscribeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<List<ScoreDTO>>>() {
            @Override
            public ObservableSource<List<ScoreDTO>> apply(@NonNull String s) throws Exception {
                Result<List<ScoreDTO>> result = HSON.parse(s, new TypeToken<Result<List<ScoreDTO>>>(){});
                // When isOk() is false, the server's code and msg become an APIException, so the
                // response reaches onFailed instead of onSuccess.
                if(result.isOk()){
                    return Observable.just(result.data);
                }
                return Observable.error(new APIException(result.code,result.msg));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleRxCallback<List<ScoreDTO>>() {
            @Override
            public void onSuccess(List<ScoreDTO> scoreDTOs) {
                // Success sends the list with a null message and failure sends null data with the
                // exception text, so the view can tell which case it has by which argument is
                // null. Both calls are skipped while checkNull() returns true.
                if(!checkNull())getView().onQueryTotalRedStarCallback(scoreDTOs,null);
            }

            @Override
            public void onFailed(Throwable e) {
                if(!checkNull())getView().onQueryTotalRedStarCallback(null,e.getMessage());
            }
        });
    }
}
