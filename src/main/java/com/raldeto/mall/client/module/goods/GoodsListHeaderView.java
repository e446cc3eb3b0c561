/*
 * A horizontal, scrollable strip of goods categories used as a list header. Its adapter is created
 * once in the constructor and exposed, so the owner can set the selection and the click listener.
 * refresh swaps in a new category list.
 */
package com.raldeto.mall.client.module.goods;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.module.main.adapter.GoodsListCategoryAdapter;

import java.util.List;

public class GoodsListHeaderView extends LinearLayout {

    @BindView(R.id.horizonal_listview)
    RecyclerView mRecycleView;
    GoodsListCategoryAdapter mAdapter;

    public GoodsListHeaderView(Context context) {
        super(context);
        // Inflates the layout with this view as the attached parent; this must happen before
        // ButterKnife.bind can find mRecycleView.
        inflate(context, R.layout.layout_goods_header, this);
        ButterKnife.bind(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new GoodsListCategoryAdapter();
        mRecycleView.setAdapter(mAdapter);
    }

    public GoodsListCategoryAdapter getHeaderAdpter() {
        return mAdapter;
    }

    public void refresh(List<GoodsCategoryBean> list) {
        // Replaces the whole list rather than appending to it.
        mAdapter.setNewData(list);
    }
}
