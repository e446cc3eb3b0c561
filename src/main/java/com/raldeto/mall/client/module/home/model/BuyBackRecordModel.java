/*
 * Empty implementation of BuyBackRecordContract.Model; it adds no methods.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.BuyBackRecordContract;

public class BuyBackRecordModel implements BuyBackRecordContract.Model {
}
