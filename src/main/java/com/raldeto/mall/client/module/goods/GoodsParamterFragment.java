/*
 * Shows a vertical list of a product's sale attributes. The adapter exists from construction, so
 * setData can fill it before or after the view is created; bindData attaches it to the list once
 * the views are bound. The ButterKnife binding is made in onCreateView and released in
 * onDestroyView.
 */
package com.raldeto.mall.client.module.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseFragment;
import com.raldeto.mall.client.module.goods.adapter.ProductParamAdapter;
import com.raldeto.mall.client.module.goods.bean.GoodsDetailBean;

import java.util.List;

public class GoodsParamterFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    Unbinder unbinder;

    /**
     * Created with the fragment rather than the view, so data given to setData survives view
     * recreation and shows again when bindData reattaches the adapter.
     */
    ProductParamAdapter mAdapter = new ProductParamAdapter();

    public static GoodsParamterFragment newInstance() {
        // The arguments bundle is empty; no options are passed through it.
        Bundle args = new Bundle();
        GoodsParamterFragment fragment = new GoodsParamterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setData(List<GoodsDetailBean.SaleAttributesBean> list) {
        mAdapter.setNewData(list);
    }


    @Override
    protected void bindEvent() {

    }

    @Override
    protected void bindData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.layout_goods_paramter_fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has built the root view, because the lookups search inside
        // it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding drops the fragment's reference to the destroyed RecyclerView.
        unbinder.unbind();
    }
}
