/*
 * Reply envelope, parsed by Gson, with a success flag, a message and typed data.
 */
package com.raldeto.common.http.pojo;

public class BaseResult<T> {
    public boolean success;
    public String msg;
    public T data;
}
