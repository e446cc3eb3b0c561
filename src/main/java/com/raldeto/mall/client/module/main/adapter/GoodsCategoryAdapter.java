/*
 * Binds goods categories to tiles with an icon and a name, and opens a screen on tap. The icon is
 * the first image URL when one exists, a bundled drawable for the entry named 全部分类, or hidden
 * otherwise. That same name sends taps to the full category screen, while every other tile opens
 * the goods list for its category.
 */
package com.raldeto.mall.client.module.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.GoodsCategoryActivity;
import com.raldeto.mall.client.module.goods.GoodsListActivity;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.util.ImageLoader;

public class GoodsCategoryAdapter extends BaseQuickAdapter<GoodsCategoryBean> {
    public GoodsCategoryAdapter() {
        // Starts with no data; items arrive later through the base adapter.
        super(R.layout.item_market_goods_category, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final GoodsCategoryBean goodsCategoryBean) {
        ImageView imageView = baseViewHolder.getView(R.id.imageview);
        // Reset to visible first because a recycled view may still be GONE from an earlier item
        // that had no image.
        imageView.setVisibility(View.VISIBLE);
        if (goodsCategoryBean.imgUrl != null && goodsCategoryBean.imgUrl.size() > 0) {
            ImageLoader.display(mContext, goodsCategoryBean.imgUrl.get(0).value, imageView);
        } else if (goodsCategoryBean.name.equals("全部分类"))
            imageView.setImageResource(R.drawable.all_category);
        else
            imageView.setVisibility(View.GONE);

        baseViewHolder.setText(R.id.textview, goodsCategoryBean.name);
        //点击事件
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches on the display name, so every category needs a non-null name.
                if (goodsCategoryBean.name.equals("全部分类"))
                    GoodsCategoryActivity.start(mContext);
                else GoodsListActivity.start(mContext, goodsCategoryBean);
            }
        });
    }

}
