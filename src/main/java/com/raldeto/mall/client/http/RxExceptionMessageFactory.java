/*
 * Maps a throwable to a user toast and reports whether it was handled. SimpleRxCallback skips
 * onFailed when it returns true.
 */
package com.raldeto.mall.client.http;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.raldeto.common.http.util.APIException;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.net.ConnectException;

public class RxExceptionMessageFactory {

    private RxExceptionMessageFactory() {

    }

    /**
     * Connection failures and Gson parse errors each show a fixed toast and return true.
     * APIException and any unlisted type return false, which leaves handling to the caller.
     */
    public static boolean create(Throwable e) {
        boolean handle = false;
        if (e instanceof ConnectException) {
            handle = true;
            ToastUtil.show(App.get(), "网络连接异常");
        } else if (e instanceof JsonIOException || e instanceof JsonSyntaxException || e instanceof JsonParseException) {
            handle = true;
            ToastUtil.show(App.get(), "数据解析异常");
        } else if (e instanceof APIException) {

        } else if (e instanceof OnErrorNotImplementedException || e instanceof ConnectException) {
            // OnErrorNotImplementedException is also reported as a network connection problem.
            handle = true;
            ToastUtil.show(App.get(), "网络连接异常");
        }

        return handle;
    }
}
