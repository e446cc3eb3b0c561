/*
 * Presenter for withdrawals. doWithdraw gets the raw reply from the model and parses it into a
 * WithdrawDTO on an IO thread, then reports to the view on the main thread. Success and failure
 * both go through onWithdrawCallback: one argument carries the DTO or the error message and the
 * other is null. onAttach starts nothing, so a withdrawal runs only when doWithdraw is called.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.util.APIException;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.home.bean.WithdrawDTO;
import com.raldeto.mall.client.module.home.contract.BuyBackContract;
import com.raldeto.mall.client.module.home.model.BuyBackModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class BuyBackPresenter extends PresenterImpl<BuyBackContract.View,BuyBackContract.Model> implements BuyBackContract.Presenter {

	public BuyBackPresenter(BuyBackContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected BuyBackContract.Model createModel() {
		return new BuyBackModel();
	}

	@Override
	public void onAttach() {

	}

	@Override
	public void doWithdraw(String accountId, String pwd, String amount, String cardId) {
		Observable<String> sourceObservable = getModel().doWithdraw(accountId,pwd,amount,cardId);
		sourceObservable.subscribeOn(Schedulers.io())
						.flatMap(new Function<String, ObservableSource<WithdrawDTO>>() {
							@Override
							public ObservableSource<WithdrawDTO> apply(@NonNull String s) throws Exception {
								Result<WithdrawDTO> result = HSON.parse(s, new TypeToken<Result<WithdrawDTO>>(){});
								// A non-ok Result is wrapped in an APIException with the server
								// code and msg, which sends it to onFailed.
								return result.isOk() ? Observable.just(result.data)
										: Observable.error(new APIException(result.code,result.msg));
							}
						})
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new SimpleRxCallback<WithdrawDTO>() {
							@Override
							public void onSuccess(WithdrawDTO withdrawDTO) {
								// The view is called only when checkNull() returns false;
								// otherwise the result is dropped without notice.
								if (!checkNull()){
									getView().onWithdrawCallback(withdrawDTO,null);
								}
							}

							@Override
							public void onFailed(Throwable e) {
								if (!checkNull()){
									getView().onWithdrawCallback(null,e.getMessage());
								}
							}
						});
	}
}
