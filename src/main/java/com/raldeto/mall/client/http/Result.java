/*
 * Response wrapper whose isOk reports only the success flag, ignoring code.
 */
package com.raldeto.mall.client.http;

public class Result<T>{

    public boolean isOk() {
        return success;
    }

    public T data;
    public String code;
    public String msg;
    public boolean success;
}
