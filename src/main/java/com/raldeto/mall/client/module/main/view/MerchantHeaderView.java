/*
 * Horizontal strip of merchant categories that reports which category the user taps. The
 * constructor inflates the layout, binds the RecyclerView, and gives it the adapter, a horizontal
 * LinearLayoutManager, a divider drawable, an item-click listener and a GravitySnapHelper set to
 * Gravity.START. bindMerchantCategory replaces the adapter's data. The listener field is read at
 * click time, so setOnCategoryChangeListener can be called before or after data arrives.
 */
package com.raldeto.mall.client.module.main.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dinuscxj.itemdecoration.LinearDividerItemDecoration;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.main.adapter.MerchantCategoryAdapter;
import com.raldeto.mall.client.module.main.bean.MerchantCategoryBean;
import com.raldeto.mall.client.widget.GravitySnapHelper;

import java.util.List;

public class MerchantHeaderView extends LinearLayout {

    @BindView(R.id.headerRecyclerView)
    RecyclerView headerRecyclerView;

    private MerchantCategoryAdapter mAdapter;
    private Context context;

    public interface OnCategoryChangeListener {
        void onCategoryChange(MerchantCategoryBean merchantCategoryBean);
    }

    public MerchantHeaderView(Context context) {
        super(context);
        this.context = context;
        inflate(context, R.layout.layout_merchant_header, this);
        ButterKnife.bind(this);
        mAdapter = new MerchantCategoryAdapter();
        headerRecyclerView.setAdapter(mAdapter);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        LinearDividerItemDecoration dividerItemDecoration = new LinearDividerItemDecoration(context, 0);
        dividerItemDecoration.setDivider(ContextCompat.getDrawable(context, R.drawable.item_divider_30dp));
        headerRecyclerView.addItemDecoration(dividerItemDecoration);
        // Taps while no listener is registered are ignored; otherwise the tapped adapter item is
        // cast to MerchantCategoryBean and passed on.
        headerRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (mOnCategoryChangeListener != null) {
                    MerchantCategoryBean merchantCategoryBean = (MerchantCategoryBean) baseQuickAdapter.getItem(i);

                    mOnCategoryChangeListener.onCategoryChange(merchantCategoryBean);
                }
            }
        });
        GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.START);
        gravitySnapHelper.attachToRecyclerView(headerRecyclerView);
    }

    /**
     * Null or empty lists are ignored, so the previously shown categories remain and this method
     * cannot clear the strip.
     */
    public void bindMerchantCategory(List<MerchantCategoryBean> merchantCategoryBeanList) {
        if (merchantCategoryBeanList != null && merchantCategoryBeanList.size() > 0) {
            mAdapter.setNewData(merchantCategoryBeanList);
        }
    }

    private OnCategoryChangeListener mOnCategoryChangeListener;

    public void setOnCategoryChangeListener(OnCategoryChangeListener onCategoryChangeListener) {
        mOnCategoryChangeListener = onCategoryChangeListener;
    }
}
