package com.raldeto.mall.client.module.home.bean;

/**
 * One transfer trade; the list rows and the detail screen show its fields.
 */
public class DeliverDonateRecordBean extends TradeDTO {
}
