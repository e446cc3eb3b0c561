/*
 * Fetches trade amount statistics for an account and a payment method. The model returns a raw
 * response string, which is parsed into a TradeAmountDTO and passed to the view's
 * onQueryTradeAmountCallback. The request and the parsing run on the io scheduler, and delivery
 * happens on the Android main thread. PresenterImpl holds the view and the model, and the model
 * comes from createModel.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.util.APIException;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.home.bean.TradeAmountDTO;
import com.raldeto.mall.client.module.home.contract.StressMoneyContract;
import com.raldeto.mall.client.module.home.model.StressMoneyModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class StressMoneyPresenter extends PresenterImpl<StressMoneyContract.View,StressMoneyContract.Model> implements StressMoneyContract.Presenter {
    public StressMoneyPresenter(StressMoneyContract.View view) {
        super(view);
    }

    @Override
    @NonNull
    protected StressMoneyContract.Model createModel() {
        return new StressMoneyModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void queryFinanceTradeStat(String accountId,int payWay) {
        Observable<String> observable = getModel().queryFinanceTradeStat(accountId,payWay);
        // subscribeOn covers both the model's observable and the flatMap; observeOn moves only the
        // callbacks below to the main thread.
        observable.subscribeOn(Schedulers.io()).flatMap(new Function<String, ObservableSource<TradeAmountDTO>>() {
            @Override
            public ObservableSource<TradeAmountDTO> apply(@NonNull String s) throws Exception {
                Result<TradeAmountDTO> result = HSON.parse(s, new TypeToken<Result<TradeAmountDTO>>(){});
                // A Result whose isOk() is false is turned into an APIException carrying its code
                // and msg, which routes the response to onFailed.
                if(result.isOk()){
                    return Observable.just(result.data);
                }
                return Observable.error(new APIException(result.code,result.msg));
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleRxCallback<TradeAmountDTO>() {
            @Override
            public void onSuccess(TradeAmountDTO tradeAmountDTO) {
                // On success the view gets the data and a null message; on failure it gets null
                // data and the exception's message. Either call is skipped when checkNull()
                // returns true.
                if(!checkNull())getView().onQueryTradeAmountCallback(tradeAmountDTO,null);
            }

            @Override
            public void onFailed(Throwable e) {
                if(!checkNull())getView().onQueryTradeAmountCallback(null,e.getMessage());
            }
        });
    }
}
