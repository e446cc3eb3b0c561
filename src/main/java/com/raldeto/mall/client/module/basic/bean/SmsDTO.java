/*
 * Holds a single int, smsSize, and has no behaviour.
 */
package com.raldeto.mall.client.module.basic.bean;

public class SmsDTO {
    public int smsSize;
}
