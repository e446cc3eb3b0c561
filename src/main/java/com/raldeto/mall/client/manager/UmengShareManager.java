/*
 * Singleton that configures the Umeng share platforms at start-up, runs text shares with toast
 * feedback, and forwards activity results and release calls to UMShareAPI. register must run
 * first, because it stores the application context that every toast and UMShareAPI call uses.
 */
package com.raldeto.mall.client.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.raldeto.common.util.ToastUtil;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share SDK set-up at start and the calls screens forward to it; the platform keys are placeholders.
 */
public class UmengShareManager {
    private static final UmengShareManager sManager = new UmengShareManager();
    private Context mContext;

    public static UmengShareManager getManager() {
        return sManager;
    }

    public void register(Context context) {
        // Application context, so the singleton never holds an activity.
        mContext = context.getApplicationContext();
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "YOUR_SINA_REDIRECT_URL");
    }

    /**
     * Shares text to the platform; the outcome is toasted.
     */
    public void share(Activity activity, SHARE_MEDIA platform, String text) {
        // The share runs from the given activity; its listener reports start, success, error and
        // cancel, and every outcome except start is toasted.
        new ShareAction(activity).setPlatform(platform).withText(text).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.show(mContext, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.show(mContext, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.show(mContext, "分享已取消");
            }
        }).share();
    }

    /**
     * Screens forward their onActivityResult here, and it reaches the share SDK through the stored
     * context.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
    }

    public void onDestory() {
        // Releases the share SDK's state through the same stored context.
        UMShareAPI.get(mContext).release();
    }
}
