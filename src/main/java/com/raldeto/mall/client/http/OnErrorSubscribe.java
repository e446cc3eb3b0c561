/*
 * RxJava error consumer that turns a throwable into a numeric code and a message, then passes both
 * to HttpErrorHandle.
 */
package com.raldeto.mall.client.http;

import android.text.TextUtils;

import com.raldeto.common.http.util.APIException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class OnErrorSubscribe implements Consumer<Throwable> {

    @Override
    public void accept(@NonNull Throwable throwable) throws Exception {
        String msg = null;
        int code = -1;
        if (throwable instanceof APIException) {
            APIException exception = (APIException) throwable;
            // The code is parsed only when it is non-empty and all digits: "401" gives 401, while
            // "E1" or an empty code gives -1. A digit string beyond int range makes parseInt
            // throw.
            code = (!TextUtils.isEmpty(exception.code) && TextUtils.isDigitsOnly(exception.code)) ? Integer
                    .parseInt(exception.code) : -1;
            // An empty message passes through unchanged only with code 200. Other empty messages
            // fall back to the fixed text; a null throwable leaves code -1 and a null message.
            msg = (TextUtils.isEmpty(exception.msg)
                    && code != 200) ? "未知异常" : exception.msg;
        } else if (throwable != null) {
            msg = "未知异常";
        }
        HttpErrorHandle.handleError(code, msg);
    }

    public static OnErrorSubscribe create() {
        return new OnErrorSubscribe();
    }
}
