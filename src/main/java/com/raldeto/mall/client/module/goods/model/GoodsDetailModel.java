/*
 * Implements GoodsDetailContract.Model with no members of its own.
 */
package com.raldeto.mall.client.module.goods.model;

import com.raldeto.mall.client.module.goods.contract.GoodsDetailContract;

public class GoodsDetailModel implements GoodsDetailContract.Model{
}
