/*
 * Shows cart items and keeps the user's selection of them in mSelectCartitems.
 * ShoppingCartFragment reads, totals and clears that list through getSelectCartitems. Each row's
 * quantity control and long press are passed to OnCartClickListener with the bean and its current
 * adapter position. The checkbox changes the selection here and then reports through
 * onSelectChange. Only items sharing the first selected item's supportPayType can be ticked
 * together.
 */
package com.raldeto.mall.client.module.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;
import com.raldeto.mall.client.module.goods.utils.ViewUtil;
import com.raldeto.mall.client.util.ImageLoader;
import com.raldeto.mall.client.widget.GoodsNumView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartBean> implements ItemTouchHelperAdapter{

    OnCartClickListener mListener;
    /**
     * Handed out by reference, not copied. Membership is tested with contains and remove, so a
     * bean is matched through its equals.
     */
    List<ShoppingCartBean> mSelectCartitems = new ArrayList<>();
    public ShoppingCartAdapter() {
        super(R.layout.item_shopping_cart, null);
    }

    public List<ShoppingCartBean> getSelectCartitems() {
        return mSelectCartitems;
    }

    public void setListener(OnCartClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final ShoppingCartBean shoppingChartBean) {
        // 图片
        ImageView imageView = baseViewHolder.getView(R.id.goods_img);
        if(shoppingChartBean.appCoverImages != null && shoppingChartBean.appCoverImages.size() > 0){
            ImageLoader.display(mContext,shoppingChartBean.appCoverImages.get(0),imageView);
        }
        // String concatenation turns a null goodsName into "null". Each attribute value is then
        // added after a space, so "Tea" with values "Red" and "L" becomes "Tea Red L".
        StringBuffer name = new StringBuffer(""+shoppingChartBean.goodsName);

        if (shoppingChartBean.cartItemAttrs != null){
            for (ShoppingCartBean.CartItemAttrsBean attr: shoppingChartBean.cartItemAttrs) {
                name.append(" "+attr.value);
            }
        }
        baseViewHolder.setText(R.id.goods_name,name.toString());
        TextView price = baseViewHolder.getView(R.id.goods_price);
        ViewUtil.showPrice(price,shoppingChartBean.discountPrice);
        ViewUtil.setPayWay(baseViewHolder.getView(R.id.goods_bean),baseViewHolder.getView(R.id.goods_coupon),shoppingChartBean.supportPayType);
        ((GoodsNumView)baseViewHolder.getView(R.id.num_view)).setNum(shoppingChartBean.count);
        ((GoodsNumView)baseViewHolder.getView(R.id.num_view)).setChangeNumListener(new GoodsNumView.OnChangeNumListener() {
            @Override
            public void onChangeNum(boolean isAdd) {
                if (mListener != null){
                    if (isAdd){
                        mListener.onAdd(baseViewHolder.getAdapterPosition(),shoppingChartBean);
                    }else {
                        mListener.onMinus(baseViewHolder.getAdapterPosition(),shoppingChartBean);
                    }
                }
            }
        });
        final ImageView box = baseViewHolder.getView(R.id.checkbox);
        // The tick image is set from membership on every bind, because recycled rows would
        // otherwise keep another item's state.
        if (!mSelectCartitems.contains(shoppingChartBean)){
            box.setImageResource(R.drawable.ic_checkbox_unchecked_blue);
        }else {
            box.setImageResource(R.drawable.ic_checkbox_checked);
        }
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mSelectCartitems.contains(shoppingChartBean)){
                    // Selection rule: with nothing selected any item may be ticked; otherwise its
                    // supportPayType must equal the first selected item's. For example, with a
                    // type-2 item ticked, tapping a type-1 item shows a toast and leaves it
                    // unticked.
                    if (mSelectCartitems.size() == 0 || (mSelectCartitems.get(0).supportPayType == shoppingChartBean.supportPayType)){
                        mSelectCartitems.add(shoppingChartBean);
                        box.setImageResource(R.drawable.ic_checkbox_checked);
                    }else {
                        ToastUtil.show(App.get(),"支付方式不同的商品不能一起结算！");
                    }
                }else {
                    mSelectCartitems.remove(shoppingChartBean);
                    box.setImageResource(R.drawable.ic_checkbox_unchecked_blue);
                }
                // Called after every tap, including a refused one, so the host recalculates from
                // the list as it now stands.
                if (mListener != null){
                    mListener.onSelectChange();
                }
            }
        });

        baseViewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mListener != null){
                    mListener.onDelete(baseViewHolder.getAdapterPosition(),shoppingChartBean);
                }
                // Returning true consumes the long press so no normal click follows it.
                return true;
            }
        });
    }

    /**
     * Implemented by ShoppingCartFragment. onSelectChange carries no data, because the listener
     * reads the shared selection list itself.
     */
    public interface OnCartClickListener {

        void onAdd(int position, ShoppingCartBean shoppingChartBean);

        void onMinus(int position, ShoppingCartBean shoppingChartBean);

        void onDelete(int position, ShoppingCartBean shoppingChartBean);
        void onSelectChange();
    }

    private void add(BaseViewHolder baseViewHolder, ShoppingCartBean shoppingChartBean){

    };

    @Override
    public void onDeleteClick(int adapterPosition) {

    }
}
