/*
 * Payment outcome: the payment method, meant to be one PAY_WAY constant (fund, Alipay or WeChat),
 * and whether the payment succeeded.
 */
package com.raldeto.mall.client.event;

public class PaymentEvent {
    public static final int PAY_WAY_FUND = 0;
    public static final int PAY_WAY_ALIPAY = 1;
    public static final int PAY_WAY_WECHAT = 2;

    public PaymentEvent(int payway, boolean isSuceess) {
        this.payWay = payway;
        this.isSuccess = isSuceess;
    }

    public int payWay;
    public boolean isSuccess;
}
