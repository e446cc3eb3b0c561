/*
 * Shows the server's message as a toast through the app context; code is not used, and an empty
 * message shows nothing.
 */
package com.raldeto.mall.client.http;

import android.text.TextUtils;

import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;

public class HttpErrorHandle {
    public static void handleError(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) ToastUtil.show(App.get(), msg);
    }
}
