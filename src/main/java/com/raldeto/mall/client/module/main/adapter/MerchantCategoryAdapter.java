/*
 * Binds merchant categories to cells with an optional icon and a name; the icon shows the first
 * image URL when the list has one and is hidden otherwise.
 */
package com.raldeto.mall.client.module.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.main.bean.MerchantCategoryBean;
import com.raldeto.mall.client.util.ImageLoader;

public class MerchantCategoryAdapter extends BaseQuickAdapter<MerchantCategoryBean> {
    public MerchantCategoryAdapter() {
        super(R.layout.item_merchant_category, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MerchantCategoryBean item) {
        ImageView imageView = baseViewHolder.getView(R.id.imageView);
        // Reset before the check because a recycled cell may have been hidden for an earlier item
        // without images.
        imageView.setVisibility(View.VISIBLE);
        if (item.imgUrl != null && item.imgUrl.size() > 0) {
            ImageLoader.display(mContext, item.imgUrl.get(0).value, imageView);
        }
        else
            imageView.setVisibility(View.GONE);
        baseViewHolder.setText(R.id.textView, item.name);
    }
}
