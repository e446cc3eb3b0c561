/*
 * Implements ForgetPasswordContract.Model with no members of its own.
 */
package com.raldeto.mall.client.module.goods.model;

import com.raldeto.mall.client.module.goods.contract.ForgetPasswordContract;

public class ForgetPasswordModel implements ForgetPasswordContract.Model {
}
