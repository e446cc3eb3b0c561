/*
 * Empty implementation of DeliverDonateRecordDetailContract.Model; it adds no methods of its own.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.DeliverDonateRecordDetailContract;

public class DeliverDonateRecordDetailModel implements DeliverDonateRecordDetailContract.Model {
}
