/*
 * Presenter for the recommend screen. It shows a loading message on attach and asks the model for
 * a QR code bitmap. It forwards the bitmap or the error to the view on the main thread, and passes
 * recommend info queries straight to the model.
 */
package com.raldeto.mall.client.module.home.presenter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Log;

import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.module.home.contract.RecommendContract;
import com.raldeto.mall.client.module.home.model.RecommendModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;

public class RecommendPresenter extends PresenterImpl<RecommendContract.View,RecommendContract.Model> implements RecommendContract.Presenter {
	private static final String TAG = "RecommendPresenter";

	public RecommendPresenter(RecommendContract.View view) {
		super(view);
	}

	@NonNull
	@Override
	protected RecommendContract.Model createModel() {
		return new RecommendModel();
	}

	@Override
	public void onAttach() {
		getView().showLoading("正在生成...");
	}

	/**
	 * 生成二维码图片
	 */
	@Override
	public void generateQRCode(String url, int size, int resId) {
		// The fourth argument is null here. No subscribeOn is applied, so the bitmap is built on
		// whatever thread the model's Observable uses.
		Observable<Bitmap> observable = getModel().generateQRCode(url,size,resId,null);
		observable.observeOn(AndroidSchedulers.mainThread())
				  .subscribe(new DefaultObserver<Bitmap>() {
					  @Override
					  public void onNext(Bitmap bitmap) {
						    // Logs the current thread name, which after observeOn is the main
						    // thread.
						    Log.d(TAG, "onNext() called with: "+"thread name "+Thread.currentThread().getName());
						    getView().onQRCodeImageGenerateSuccess(bitmap);
					  }

					  @Override
					  public void onError(Throwable e) {
						   getView().onQRCodeImageGenerateFailed(e);
					  }


					  @Override
					  public void onComplete() {

					  }
				  });
	}

	@Override
	public void queryRecommendInfo(String account, int role, String code) {
			// Any value the model returns is ignored here.
			getModel().queryRecommendInfo(account,role,code);
	}
}
