/*
 * Empty model that only satisfies MerchantListContract.Model and adds no members.
 */
package com.raldeto.mall.client.module.merchant.model;

import com.raldeto.mall.client.module.merchant.contract.MerchantListContract;

public class MerchantListModel implements MerchantListContract.Model {
}
