// Stand-in for the Alipay SDK's payment call: there is no Alipay here, so every payment ends unpaid (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={no Alipay in this build};result={}";
    }
}
