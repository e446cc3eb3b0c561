/*
 * Shows goods as cards with a cover image, name, discount price without cents, original price and
 * pay-way markers. Tapping a card opens GoodsDetailActivity for that bean. All formatting is
 * delegated to ViewUtil, so price display matches the other goods lists.
 */
package com.raldeto.mall.client.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.GoodsDetailActivity;
import com.raldeto.mall.client.module.goods.bean.GoodsBean;
import com.raldeto.mall.client.module.goods.utils.ViewUtil;
import com.raldeto.mall.client.util.ImageLoader;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean> {

    public GoodsAdapter() {
        super(R.layout.item_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final GoodsBean productBean) {
        //图片
        ImageView imageView = baseViewHolder.getView(R.id.imageview);
        // The first cover image is shown only if one exists; otherwise the ImageView keeps
        // whatever it last displayed.
        if(productBean.appCoverImages!=null&&productBean.appCoverImages.size()>0){
            ImageLoader.display(mContext,productBean.appCoverImages.get(0),imageView);
        }
        //title
        baseViewHolder.setText(R.id.name_text, productBean.goodsName);
        // 价格
        ViewUtil.showPriceWithoutCents(baseViewHolder.getView(R.id.real_price_text), productBean.discountPrice);

        // The original price comes from price, while the main price above comes from
        // discountPrice.
        ViewUtil.showOriginPrice(baseViewHolder.getView(R.id.origin_price_text), productBean.price);
        //设置支付方式
        ViewUtil.setPayWay(baseViewHolder.getView(R.id.pay_bean), baseViewHolder.getView(R.id.pay_coupon), productBean.supportPayType);

        // The listener is attached to the whole row view and captures this bind's bean, so it is
        // replaced on each rebind.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsDetailActivity.startWithGoodsBean(mContext,productBean);
            }
        });



    }
}
