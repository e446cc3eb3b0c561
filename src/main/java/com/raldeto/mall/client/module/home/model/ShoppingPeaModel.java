/*
 * Has no members of its own and only satisfies ShoppingPeaContract.Model.
 */
package com.raldeto.mall.client.module.home.model;

import com.raldeto.mall.client.module.home.contract.ShoppingPeaContract;

public class ShoppingPeaModel implements ShoppingPeaContract.Model {

}
