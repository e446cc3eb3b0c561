/*
 * Empty model that only satisfies MerchantSearchContract.Model; searching goes through
 * BaseMerchantModel instead.
 */
package com.raldeto.mall.client.module.merchant.model;

import com.raldeto.mall.client.module.merchant.contract.MerchantSearchContract;

public class MerchantSearchModel implements MerchantSearchContract.Model {

}
