/*
 * Fills the horizontal image strip inside a multi-item order row. Each goods item becomes one
 * cropped cover image.
 */
package com.raldeto.mall.client.module.person.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;
import com.raldeto.mall.client.util.ImageLoader;

public class MyOrderMultipleAdapter extends BaseQuickAdapter<ShoppingCartBean> {

    public MyOrderMultipleAdapter() {
        // The adapter starts empty and gets its goods from MyOrderAdapter through setNewData.
        super(R.layout.item_order_multiple_image_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShoppingCartBean shoppingCartBean) {
        ImageView imageView = baseViewHolder.getView(R.id.imageview);
        // Only the first cover is used. With none, the recycled image view shows the placeholder.
        if (shoppingCartBean.appCoverImages!=null && shoppingCartBean.appCoverImages.size()>0){
            ImageLoader.displayCrop(mContext,shoppingCartBean.appCoverImages.get(0),imageView);
        }else {
            ImageLoader.displayCrop(mContext,null,imageView);
        }
    }
}
