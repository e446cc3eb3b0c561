/*
 * Holds mobile, domain and deviceUid strings and has no behaviour.
 */
package com.raldeto.mall.client.module.basic.bean;

public class SmsRequest {
    public String mobile;
    public String domain;
    public String deviceUid;
}
