/*
 * Lists a product's sale attributes as name and value pairs, one row each.
 */
package com.raldeto.mall.client.module.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.bean.GoodsDetailBean;

public class ProductParamAdapter extends BaseQuickAdapter<GoodsDetailBean.SaleAttributesBean> {
    public ProductParamAdapter() {
        super(R.layout.item_product_info_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsDetailBean.SaleAttributesBean param) {
        // The colon is appended here, so attributeName values are expected to come without one.
        baseViewHolder.setText(R.id.name,param.attributeName + ":");
        baseViewHolder.setText(R.id.value,param.value);
    }
}
