/*
 * Binds the cart items being ordered to rows showing the cover image, name, discount price,
 * pay-way markers and a quantity control. Quantity changes and delete taps are not handled here.
 * They are forwarded through OnCartClickListener, together with the row's current adapter position
 * and its bean. Nothing happens when no listener is set.
 */
package com.raldeto.mall.client.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;
import com.raldeto.mall.client.module.goods.utils.ViewUtil;
import com.raldeto.mall.client.util.ImageLoader;
import com.raldeto.mall.client.widget.GoodsNumView;

public class CreateOrderCartAdapter extends BaseQuickAdapter<ShoppingCartBean> {
    OnCartClickListener mListener;
    public CreateOrderCartAdapter() {
        // Passing null as the data starts the adapter with no items of its own.
        super(R.layout.item_creat_order_shopping_cart, null);
    }
    public void setListener(OnCartClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final ShoppingCartBean shoppingChartBean) {
        // 图片
        ImageView imageView = baseViewHolder.getView(R.id.goods_img);
        // Only the first cover image is shown. When the list is null or empty, the ImageView is
        // not touched.
        if(shoppingChartBean.appCoverImages != null && shoppingChartBean.appCoverImages.size() > 0){
            ImageLoader.display(mContext,shoppingChartBean.appCoverImages.get(0),imageView);
        }
        baseViewHolder.setText(R.id.goods_name,shoppingChartBean.goodsName);
        TextView price = baseViewHolder.getView(R.id.goods_price);
        ViewUtil.showPrice(price,shoppingChartBean.discountPrice);
        // Pay type decides which of the two marker views setPayWay works on; the same call is used
        // in the other goods adapters.
        ViewUtil.setPayWay(baseViewHolder.getView(R.id.goods_bean),baseViewHolder.getView(R.id.goods_coupon),shoppingChartBean.supportPayType);
        GoodsNumView goodsNumView = baseViewHolder.getView(R.id.num_view);
        goodsNumView.setNum(shoppingChartBean.count);
        goodsNumView.setChangeNumListener(new GoodsNumView.OnChangeNumListener() {
            @Override
            public void onChangeNum(boolean isAdd) {
                if (mListener != null){
                    if (isAdd){
                        // getAdapterPosition is read at tap time rather than bind time, so the
                        // position reflects any rows inserted or removed since the bind.
                        mListener.onAdd(baseViewHolder.getAdapterPosition(),shoppingChartBean);
                    }else {
                        mListener.onMinus(baseViewHolder.getAdapterPosition(),shoppingChartBean);
                    }
                }
            }
        });

        baseViewHolder.getView(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onDelete(baseViewHolder.getAdapterPosition(),shoppingChartBean);
                }
            }
        });
    }

    /**
     * Implemented by whoever hosts the order list; each method gets the row's adapter position and
     * the bean bound to that row.
     */
    public interface OnCartClickListener {

        void onAdd(int position, ShoppingCartBean shoppingChartBean);

        void onMinus(int position, ShoppingCartBean shoppingChartBean);

        void onDelete(int position, ShoppingCartBean shoppingChartBean);
    }

    private void add(BaseViewHolder baseViewHolder, ShoppingCartBean shoppingChartBean){

    };
}
