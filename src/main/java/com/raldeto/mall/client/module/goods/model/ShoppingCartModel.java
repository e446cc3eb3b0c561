/*
 * Implements ShoppingCartContract.Model with no members of its own.
 */
package com.raldeto.mall.client.module.goods.model;

import com.raldeto.mall.client.module.goods.contract.ShoppingCartContract;

public class ShoppingCartModel implements ShoppingCartContract.Model {
}
