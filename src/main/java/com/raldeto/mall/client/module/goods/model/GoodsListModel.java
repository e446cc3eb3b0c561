/*
 * Implements GoodsListContract.Model, taking all its behaviour from BaseGoodsCategoryModel and
 * adding no members.
 */
package com.raldeto.mall.client.module.goods.model;

import com.raldeto.mall.client.module.goods.contract.GoodsListContract;
import com.raldeto.mall.client.module.main.model.BaseGoodsCategoryModel;

public class GoodsListModel extends BaseGoodsCategoryModel implements GoodsListContract.Model {
}
