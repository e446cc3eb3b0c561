/*
 * Implements CreateOrderContract.Model with no members of its own.
 */
package com.raldeto.mall.client.module.goods.model;

import com.raldeto.mall.client.module.goods.contract.CreateOrderContract;

public class CreateOrderModel implements CreateOrderContract.Model{
}
