/*
 * Holds only an updatedAt value as a long and has no behaviour.
 */
package com.raldeto.mall.client.module.basic.bean;

public class CommonBean {
    public long updatedAt;
}
