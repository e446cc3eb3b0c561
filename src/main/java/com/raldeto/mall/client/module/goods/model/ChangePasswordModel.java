/*
 * Implements ChangePasswordContract.Model with no members of its own.
 */
package com.raldeto.mall.client.module.goods.model;

import com.raldeto.mall.client.module.goods.contract.ChangePasswordContract;

public class ChangePasswordModel implements ChangePasswordContract.Model {
}
