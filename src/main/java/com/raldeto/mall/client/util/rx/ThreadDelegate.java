/*
 * Pairs a background step that must return a non-null T with a UI-thread handler that takes a T.
 */
package com.raldeto.mall.client.util.rx;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

public interface ThreadDelegate<T> {

    @UiThread
    void handleResult(T t);

    @CheckResult @NonNull T doInBackground();

}
