/*
 * Observer base class that logs each item or error and forwards items to onSuccess. When it is
 * given an owner, it tracks its subscription in RxRequestLifeManager under the owner's class name,
 * adding it on subscribe and removing it on complete.
 */
package com.raldeto.mall.client.http;

import android.support.annotation.NonNull;

import com.raldeto.common.util.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class SimpleRxCallback<T> implements Observer<T> {
    private String tag;
    private Disposable d;

    public SimpleRxCallback(@NonNull Object activityOrFragment) {
        if (activityOrFragment == null) throw new IllegalArgumentException("object can not be null");
        // The tag is the simple class name, so all callbacks created from one screen class share
        // it.
        tag = activityOrFragment.getClass().getSimpleName();
    }

    public SimpleRxCallback() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.d = d;
        if (tag != null)
            RxRequestLifeManager.add(tag, d);
    }

    @Override
    public void onNext(T t) {
        Logger.d("HTTP_REQUEST", t);
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Logger.d("HTTP_REQUEST", e.getMessage());
        // onFailed runs only when the factory did not already show a toast for this error.
        if (!RxExceptionMessageFactory.create(e)) {
            onFailed(e);
        }
    }

    @Override
    public void onComplete() {
        if (tag != null && d != null)
            RxRequestLifeManager.remove(tag, d);

    }

    public abstract void onSuccess(T t);

    public abstract void onFailed(Throwable e);
}
