/*
 * Checks for an app update and asks the user through a dialog whether to install it. checkUpdate
 * runs the query off the main thread and, on an OK response, builds a VersionBean that
 * checkUpdateInfo turns into an AlertDialog. Its update button starts the app's update service
 * with the name, download path and version as extras. A forced update removes the cancel path, and
 * the back key then exits the whole app through ActivityManager.
 */
package com.raldeto.mall.client.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.HTTP;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.StringUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.util.bean.VersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdateHelper {

    public static void checkUpdate(Context context) {
        // The request runs on the io scheduler and results arrive on the main thread, which the
        // dialog shown later needs.
        HttpRequestManager.queryUpdata("1.0.1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {

                    @Override
                    public void onSuccess(String json) {
                        // A blank body, or a failed request whose onFailed is empty, shows
                        // nothing.
                        if (!StringUtil.isEmptyTrim(json)) {
                            Result result = HSON.parse(json, new TypeToken<Result>() {});
                            if(result.isOk()){
                                // Traced through checkUpdateInfo, is_update "true" and
                                // force_update "1" give a dialog with no cancel button, which a
                                // touch cannot dismiss and whose back key exits the app.
                                VersionBean vb = new VersionBean();
                                vb.setIs_update("true");
                                vb.setForce_update("1");
                                vb.setTitle("1、修复bug。\n2、增加商家列表");
                                checkUpdateInfo(vb, context);
                            }
                        }
                    }
                    @Override
                    public void onFailed(Throwable throwable) {
                    }
                });
    }

    /**
     * Does nothing unless is_update is exactly "true". The context must be able to host a dialog
     * window, such as an Activity.
     */
    public static void checkUpdateInfo(final VersionBean vb,final Context context) {
        if (vb.getIs_update() != null
                && "true".equals(vb.getIs_update())) {//判断是否更新
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle("软件升级").setMessage(vb.getTitle())
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dia, int which) {
                            Intent updateIntent = new Intent();
                            updateIntent.setAction("com.raldeto.mall.client.UPDATE_SERVICE");
                            // Limits the intent to this app's own package; newer Android versions
                            // reject startService for an intent that names neither a package nor a
                            // component.
                            updateIntent.setPackage(context.getPackageName());
                            updateIntent.putExtra("apkname",
                                    context.getResources().getString(R.string.app_name));
                            String path = HTTP.baseUrl() + "/files/update.apk";

                            updateIntent.putExtra("apkpath", path);
                            updateIntent.putExtra("apkversion", "1.0.10");
                            context.startService(updateIntent);
                        }
                    });

            if("1".equals(vb.getForce_update())){	//是否是强制更新
                // With cancelable off, neither back nor an outside touch closes the dialog on its
                // own.
                alert.setCancelable(false);
                alert.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                            ActivityManager.getManager().ExitApp();
                        }
                        // Returning false leaves the key unconsumed, which is why the back branch
                        // dismisses and exits explicitly.
                        return false;
                    }

                });
            }else {
                // Optional updates get a cancel button that only dismisses.
                alert.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dia, int which) {
                                dia.dismiss();
                            }
                        });
            }
            alert.create().show();
        }
    }

}
