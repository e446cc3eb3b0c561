/*
 * Base class for SimpleDataCallback whose error handler ignores every error code and exception.
 */
package com.raldeto.mall.client.http;

public abstract class DefaultSimpleDataCallback<T> extends SimpleDataCallback {
    @Override
    public void onErrorHandle(int errorCode, Exception e) {

    }
}
