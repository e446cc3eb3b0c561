/*
 * Lists the user's orders using two row layouts. View type 1 shows a single goods item in detail,
 * and view type 2 shows a horizontal strip of item images. Both types show the order state and a
 * total line, and tapping any row opens OrderDetailActivity for that order. For type 2 rows, the
 * nested RecyclerView keeps its layout manager and MyOrderMultipleAdapter when the row is
 * recycled; only the data is replaced.
 */
package com.raldeto.mall.client.module.person.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;
import com.raldeto.mall.client.module.goods.utils.ViewUtil;
import com.raldeto.mall.client.module.person.OrderDetailActivity;
import com.raldeto.mall.client.module.person.bean.Orderbean;
import com.raldeto.mall.client.util.ImageLoader;

public class MyOrderAdapter extends BaseMultiItemQuickAdapter<Orderbean> {
    public MyOrderAdapter() {
        super(null);
        // Keys 1 and 2 must match the item types the orders report. A row of any other type skips
        // both fill methods and only gets the tap listener.
        addItemType(1, R.layout.item_order);
        addItemType(2, R.layout.item_order_mutiple);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Orderbean orderData) {
        int type = baseViewHolder.getItemViewType();
        switch (type){
            case 1:
                fillSingleItem(baseViewHolder,orderData);
                break;
            case 2:
                fillMutipleItem(baseViewHolder,orderData);
                break;
        }

        // The listener is set again on every bind so it captures the order now shown in the
        // recycled row.
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //进入订单详情页
                OrderDetailActivity.start(mContext,orderData);
            }
        });
    }

    private void fillMutipleItem(BaseViewHolder baseViewHolder, final Orderbean orderData) {
        //订单状态
        baseViewHolder.setText(R.id.order_state_text,orderData.getOrderStateDesc());
        // The total_cost string takes three arguments: the item count as text, the order's
        // totalCost formatted by MoneyUtil.getMoneyYuan, and a third amount that is always 0.
        baseViewHolder.setText(R.id.total_price_text,mContext.getString(R.string.total_cost
                ,orderData.getTotalCount()+"",
                MoneyUtil.getMoneyYuan(orderData.totalCost),
                MoneyUtil.getMoneyYuan(0)));
        //商品列表
        RecyclerView horizontal = baseViewHolder.getView(R.id.horizontal_recycler_view);
        // The layout manager is only created the first time, so a recycled row reuses its existing
        // one.
        if (horizontal.getLayoutManager()==null){
            horizontal.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        }
        // The cast assumes that only this method sets adapters on the nested list. A recycled row
        // reuses its adapter and gets the new goods through setNewData.
        MyOrderMultipleAdapter multipleAdapter = ((MyOrderMultipleAdapter) horizontal.getAdapter());
        if (multipleAdapter == null){
            multipleAdapter = new MyOrderMultipleAdapter();
            horizontal.setAdapter(multipleAdapter);
        }
        multipleAdapter.setNewData(orderData.goodsItemDTOs);
    }

    private void fillSingleItem(BaseViewHolder baseViewHolder, final Orderbean orderData) {
        // A single-item row requires goodsItemDTOs to hold at least one item. An empty list makes
        // get(0) throw.
        ShoppingCartBean goodsBean = orderData.goodsItemDTOs.get(0);
        //商品图片
        ImageView goodsImage = baseViewHolder.getView(R.id.goods_image);
        // When there is no cover image, the placeholder replaces whatever it showed before.
        if (goodsBean.appCoverImages!=null && goodsBean.appCoverImages.size()>0){
            ImageLoader.displayCrop(mContext,goodsBean.appCoverImages.get(0),goodsImage);
        }else {
            ImageLoader.displayCrop(mContext,null,goodsImage);
        }
        //商品名称
        baseViewHolder.setText(R.id.goods_name_text,goodsBean.goodsName);
        //规格
        baseViewHolder.setText(R.id.sku_text,goodsBean.getSaleAttribute());
        //支付方式标识
        if (orderData.orderType == 4){
            // Only orders with orderType 4 use the order's own supportPayType. All other orders
            // pass the fixed value 1 to setPayWay.
            ViewUtil.setPayWay(baseViewHolder.getView(R.id.pay_bean),baseViewHolder.getView(R.id.pay_coupon),orderData.supportPayType);
        }else {
            ViewUtil.setPayWay(baseViewHolder.getView(R.id.pay_bean),baseViewHolder.getView(R.id.pay_coupon),1);
        }
        //现价
        ViewUtil.showPrice(baseViewHolder.getView(R.id.real_price_text),goodsBean.discountPrice);
        //原价
        ViewUtil.showOriginPrice(baseViewHolder.getView(R.id.origin_price_text),goodsBean.price);
        //订单状态
        baseViewHolder.setText(R.id.order_state_text,orderData.getOrderStateDesc());
        //总价
        baseViewHolder.setText(R.id.total_price_text,mContext.getString(R.string.total_cost
                ,orderData.getTotalCount()+"",
                MoneyUtil.getMoneyYuan(orderData.totalCost),
                MoneyUtil.getMoneyYuan(0)));
    }
}
