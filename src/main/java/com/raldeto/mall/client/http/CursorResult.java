/*
 * Response holder that pairs payload data with a string cursor.
 */
package com.raldeto.mall.client.http;

public class CursorResult<T> {
    public String cursor;
    public T data;
}
