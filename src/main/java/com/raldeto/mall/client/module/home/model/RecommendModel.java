/*
 * Implements the invitation Model. generateQRCode builds a QR bitmap with a logo on the io
 * scheduler and either emits it once or fails. queryRecommendInfo forwards its three arguments to
 * HttpRequestManager and returns the raw String reply.
 */
package com.raldeto.mall.client.module.home.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.raldeto.mall.client.App;
import com.raldeto.mall.client.module.home.contract.RecommendContract;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.QRCode;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RecommendModel implements RecommendContract.Model {
    private static final String TAG = "RecommendModel";

    @Override
    public Observable<Bitmap> generateQRCode(final String content, final int size, final int icon,Object o) {
        // The emitter body runs on the io scheduler set at the end of the chain, so decoding the
        // icon and drawing the QR code stay off the subscriber's thread.
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            /**
             *该方法运行在subscribeOn指定的线程
             */
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                Bitmap iconBitmap = BitmapFactory.decodeResource(App.get().getResources(),icon);
                Bitmap bitmap = QRCode.createQRCodeWithLogo(content, size, iconBitmap);
                Log.d(TAG, "subscribe() called with: thread name " +Thread.currentThread().getName());
                // A null result from QRCode becomes onError with an IllegalAccessException, so a
                // subscriber sees either one bitmap followed by completion, or an error.
                if (bitmap != null){
                    e.onNext(bitmap);
                    e.onComplete();
                    return;
                }
                e.onError(new IllegalAccessException("二维码生成失败"));
            }
        }).flatMap(new Function<Bitmap, ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> apply(@NonNull Bitmap bitmap) throws Exception {
                Log.d(TAG, "apply() called with: thread name " +Thread.currentThread().getName());
                return Observable.just(bitmap);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<String> queryRecommendInfo(String queryInvitesAcctId, int queryInvitesAcctType, String invitationCode) {
        return HttpRequestManager.queryRecommendInfo(queryInvitesAcctId,queryInvitesAcctType,invitationCode);
    }
}
