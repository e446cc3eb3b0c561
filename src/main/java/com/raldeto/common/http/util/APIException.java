/*
 * Checked exception with a string code; msg is also passed to Exception, so getMessage returns it.
 */
package com.raldeto.common.http.util;

public class APIException extends Exception {
    public final String code;
    public final String msg;

    public APIException(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }
}
