/*
 * Checked error thrown by UploadBuilder.execute for IO failures and unsuccessful replies.
 */
package com.raldeto.common.http.util;

public class UploadException extends Exception {
    public UploadException(String message) {
        super(message);
    }
}
