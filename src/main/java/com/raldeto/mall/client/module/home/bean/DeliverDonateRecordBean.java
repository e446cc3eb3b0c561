package com.raldeto.mall.client.module.home.bean;

/**
 * Declares no fields; its adapter binds nothing from it.
 */
public class DeliverDonateRecordBean {
}
