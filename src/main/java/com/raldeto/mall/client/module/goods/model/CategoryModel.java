/*
 * Category model that inherits category loading from BaseGoodsCategoryModel and adds
 * requestAllCategoryData, which fires the all-category request through HttpRequestManager.
 */
package com.raldeto.mall.client.module.goods.model;

import com.raldeto.common.http.handler.DataCallback;
import com.raldeto.mall.client.module.goods.contract.GoodsCategoryContract;
import com.raldeto.mall.client.module.main.model.BaseGoodsCategoryModel;
import com.raldeto.mall.client.util.HttpRequestManager;

public class CategoryModel extends BaseGoodsCategoryModel implements GoodsCategoryContract.Model {
    @Override
    public void requestAllCategoryData(DataCallback callback) {
        HttpRequestManager.requestAllCategory();
    }
}
