/*
 * Lists the goods in one order on the order detail screen. Each row shows a cover image, the
 * quantity, the name, pay-way markers, the current price and the original price.
 */
package com.raldeto.mall.client.module.person.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;
import com.raldeto.mall.client.module.goods.utils.ViewUtil;
import com.raldeto.mall.client.util.ImageLoader;

public class OrderDetailAdapter extends BaseQuickAdapter<ShoppingCartBean> {
    public OrderDetailAdapter() {
        super(R.layout.item_order_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShoppingCartBean goodsBean) {
        //商品图片
        ImageView goodsImage = baseViewHolder.getView(R.id.goods_image);
        // Without a cover image the placeholder is loaded, which replaces whatever image the
        // recycled row showed before.
        if (goodsBean.appCoverImages!=null && goodsBean.appCoverImages.size()>0){
            ImageLoader.displayCrop(mContext,goodsBean.appCoverImages.get(0),goodsImage);
        }else {
            ImageLoader.displayCrop(mContext,null,goodsImage);
        }
        //数量
        baseViewHolder.setText(R.id.count_text,"× "+goodsBean.count);
        //名字
        baseViewHolder.setText(R.id.goods_name_text,goodsBean.goodsName);
        // The pay-way markers come from each goods item's own supportPayType. The single-item
        // order row instead decides this from the order's orderType.
        ViewUtil.setPayWay( baseViewHolder.getView(R.id.pay_bean), baseViewHolder.getView(R.id.pay_coupon),goodsBean.supportPayType);
        //现价
        ViewUtil.showPrice(baseViewHolder.getView(R.id.real_price_text),goodsBean.discountPrice);
        //原价
        ViewUtil.showOriginPrice(baseViewHolder.getView(R.id.origin_price_text),goodsBean.price);

    }
}
