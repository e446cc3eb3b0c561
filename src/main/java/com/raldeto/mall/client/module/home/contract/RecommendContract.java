/*
 * Defines two invitation flows. One builds a QR code bitmap from an invitation code, a size and an
 * icon resource. The other queries invitation info by account id and account type. The Model
 * exposes each as an Observable, a Bitmap for the QR code and a raw String for the query. The View
 * shows loading, then either success with the image or failure with the throwable.
 */
package com.raldeto.mall.client.module.home.contract;

import android.graphics.Bitmap;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

import io.reactivex.Observable;

public interface RecommendContract {

    /**
     * These callbacks cover only QR generation; the invitation query has no result callback on
     * this View.
     */
    interface View extends IActivityView {

        /**
         * 正在生成二维码图片
         */
        void showLoading(String message);

        /**
         * 二维码图片生成成功
         */
        void onQRCodeImageGenerateSuccess(Bitmap icon);

        /**
         * 二维码生成失败
         */
        void onQRCodeImageGenerateFailed(Throwable throwable);
    }

    interface Presenter extends IPresenter {
        /**
         * 生成该用户的邀请二维码
         * @param invitationCode 邀请码
         * @param size 生成二维码的边框大小
         * @param iconResId 二维码图标的资源id
         */
        void generateQRCode(String invitationCode, int size, int iconResId);

        /**
         * 查询邀请信息
         */
        void queryRecommendInfo(String queryInvitesAcctId, int //查询邀请信息的账户id
                                queryInvitesAcctType,//查询邀请信息的账户类型
                                @Deprecated String invitationCode//该人员邀请码
        );
    }

    interface Model extends IModel{

        Observable<Bitmap> generateQRCode(String content, int size, int iconResId,Object object);

        Observable<String> queryRecommendInfo(String queryInvitesAcctId, int //查询邀请信息的账户id
                                         queryInvitesAcctType,//查询邀请信息的账户类型
                                         @Deprecated String invitationCode);
    }
}
