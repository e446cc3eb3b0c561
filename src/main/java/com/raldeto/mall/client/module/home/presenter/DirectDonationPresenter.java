/*
 * Presenter for direct donations that drives two models: DirectDonationModel for the payment and
 * StressMoneyModel for trade amount statistics. On attach it queries the statistics for the stored
 * account, and payDonate sends a payment. Both requests take the same path: subscribe on an IO
 * thread, parse the JSON reply into a Result, turn a non-ok Result into an APIException, then
 * deliver the DTO or the error message to the view on the main thread. The view is skipped
 * whenever checkNull() returns true.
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
import com.raldeto.mall.client.module.home.bean.TradeDTO;
import com.raldeto.mall.client.module.home.contract.DirectDonationContract;
import com.raldeto.mall.client.module.home.model.DirectDonationModel;
import com.raldeto.mall.client.module.home.model.StressMoneyModel;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class DirectDonationPresenter extends PresenterImpl<DirectDonationContract.View, DirectDonationContract.Model> implements DirectDonationContract.Presenter {

	/**
	 * A second model alongside the one createModel returns. It is assigned inside createModel, so
	 * it stays null until that method has run, and queryFinanceTradeStat depends on it.
	 */
	private StressMoneyModel mStressMoneyModel;
	public DirectDonationPresenter(DirectDonationContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected DirectDonationContract.Model createModel() {
		mStressMoneyModel = new StressMoneyModel();
		return new DirectDonationModel();
	}

	@Override
	public void onAttach() {
		// Runs as soon as the presenter attaches, using the account id from ProfileStrorageUtil
		// and payWay 3.
		queryFinanceTradeStat(ProfileStrorageUtil.getAccountId(), 3);
	}

	@Override
	public void payDonate(String payAccount, String money, String payPwd) {
		// payAccount, money and payPwd are passed to the model exactly as received; this method
		// checks none of them.
		Observable<String> observable = getModel().payDonate(payAccount,money,payPwd);
		observable.subscribeOn(Schedulers.io())
			      .flatMap(new Function<String, ObservableSource<TradeDTO>>() {
					  @Override
					  public ObservableSource<TradeDTO> apply(@NonNull String s) throws Exception {
						  Result<TradeDTO> result = HSON.parse(s, new TypeToken<Result<TradeDTO>>() {
						  });
						  return result.isOk() ? Observable.just(result.data)
							  		: Observable.error(new APIException(result.code, result.msg));
					  }
				  })
				  .observeOn(AndroidSchedulers.mainThread())
				  .subscribe(new SimpleRxCallback<TradeDTO>() {
					  @Override
					  public void onSuccess(TradeDTO tradeDTO) {
							if (!checkNull()){
								// Success passes the TradeDTO with a null message. The failure
								// branch below passes null with the error message.
								getView().onDirectDonationCallback(tradeDTO,null);
							}
					  }

					  @Override
					  public void onFailed(Throwable e) {
						  if (!checkNull()){
							  getView().onDirectDonationCallback(null, e.getMessage());
						  }
					  }
				  });


	}

	@Override
	public void queryFinanceTradeStat(String accountId, int payWay) {
		// Uses mStressMoneyModel rather than getModel(), because the statistics query lives on
		// StressMoneyModel.
		Observable<String> observable = mStressMoneyModel.queryFinanceTradeStat(accountId, payWay);
		observable.subscribeOn(Schedulers.io())
				  .flatMap(new Function<String, ObservableSource<TradeAmountDTO>>() {
					  @Override
					  public ObservableSource<TradeAmountDTO> apply(@NonNull String s) throws Exception {
						  Result<TradeAmountDTO> result = HSON.parse(s, new TypeToken<Result<TradeAmountDTO>>() {
						  });
						  return result.isOk() ? Observable.just(result.data)
								  : Observable.error(new APIException(result.code, result.msg));
					  }
				  })
				  .observeOn(AndroidSchedulers.mainThread())
				  .subscribe(new SimpleRxCallback<TradeAmountDTO>() {
					  @Override
					  public void onSuccess(TradeAmountDTO tradeAmountDTO) {
						  if (!checkNull()){
							  getView().onQueryTradeAmountCallback(tradeAmountDTO,null);
						  }
					  }

					  @Override
					  public void onFailed(Throwable e) {
						  if (!checkNull()){
							  getView().onQueryTradeAmountCallback(null,e.getMessage());
						  }
					  }
				  });
	}
}
