/*
 * Side category menu that marks one selected row and reports taps. A tap stores the tapped
 * category, redraws every row so the indicator moves, and then passes the row position and
 * category to the listener if one is set. A row is marked when it is the selected category or that
 * category's parent.
 */
package com.raldeto.mall.client.module.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;

/**
 * 商品列表分类
 */

public class GoodsListCategoryAdapter extends BaseQuickAdapter<GoodsCategoryBean> {
    /**
     * Current selection; while it is null, no row shows the indicator.
     */
    private GoodsCategoryBean mSetectedCategory = null;
    private OnCategoryItemClick mListener;

    public GoodsListCategoryAdapter() {
        super(R.layout.item_goodslist_category, null);
    }

    public void setOnCategoryClickListener(OnCategoryItemClick listener) {
        mListener = listener;

    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final GoodsCategoryBean goodsCategoryBean) {

        //子菜单点击事件
        baseViewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录点击的分类
                mSetectedCategory = goodsCategoryBean;
                // A full redraw is needed because the previously marked row, not just the tapped
                // one, must lose its indicator.
                notifyDataSetChanged();
                if (mListener != null)
                    mListener.onCategoryClick(baseViewHolder.getAdapterPosition(), goodsCategoryBean);

            }
        });

        baseViewHolder.setText(R.id.textview, goodsCategoryBean.name);
        //选中标记
        View indicator_view = baseViewHolder.getView(R.id.indicator_view);
        // Example: if the selected category has parentId 5, the row whose categoryId is 5 shows
        // the indicator along with the selected row itself.
        if (mSetectedCategory != null && (mSetectedCategory.categoryId.equals(goodsCategoryBean.categoryId)
                || mSetectedCategory.parentId.equals(goodsCategoryBean.categoryId))) {
            //选中状态
            indicator_view.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row text does not
            // shift.
            indicator_view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 分类菜单子项点击事件
     */
    public interface OnCategoryItemClick {
        void onCategoryClick(int position, GoodsCategoryBean category);
    }

    /**
     * 设置选中的菜单
     */
    public void setSelectedCategory(GoodsCategoryBean selectedCategory) {
        // Does not notify the adapter, so the new mark appears only when rows are next bound.
        this.mSetectedCategory = selectedCategory;
    }
}
