package com.raldeto.common.http.handler;

import android.content.Context;

import java.util.Map;

public interface HttpConfigController {
    int ERROR_NO_NETWORK = 1;
    int ERROR_REQUEST = 2;

    /** true: check the network before each request */
    boolean networkCheck();

    void showFailedTip(int errorType);

    /** false stops the response from reaching the caller */
    boolean unitHandle(String response);

    /** extra entries for sysParam, may be null */
    Map<String, Object> unitParams();

    String session();

    Context context();

    long diffTimestamp();
}
