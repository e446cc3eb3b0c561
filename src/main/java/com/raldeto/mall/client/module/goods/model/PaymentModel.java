/*
 * Implements PaymentContract.Model with no members of its own.
 */
package com.raldeto.mall.client.module.goods.model;

import com.raldeto.mall.client.module.goods.contract.PaymentContract;

public class PaymentModel implements PaymentContract.Model {
}
