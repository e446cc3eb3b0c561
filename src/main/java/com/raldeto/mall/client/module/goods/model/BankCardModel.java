/*
 * Implements BankCardContract.Model with no members of its own.
 */
package com.raldeto.mall.client.module.goods.model;

import com.raldeto.mall.client.module.goods.contract.BankCardContract;

public class BankCardModel implements BankCardContract.Model{
}
