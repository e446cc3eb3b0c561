/*
 * Empty class with no fields or methods.
 */
package com.raldeto.mall.client.module.home.bean;

public class BuyBackRecordBean {

}
