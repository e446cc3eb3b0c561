package com.raldeto.mall.client.module.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.module.home.adapter.DeliverDonateRecordAdapter;
import com.raldeto.mall.client.module.home.bean.DeliverDonateRecordBean;
import com.raldeto.mall.client.module.home.contract.DeliverDonateRecordContract;
import com.raldeto.mall.client.widget.DefaultDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Transfer record list; mPresenter is set only through setPresenter.
 */
public class DeliverDonateRecordFragment extends BaseRefreshFragment<DeliverDonateRecordBean, DeliverDonateRecordAdapter, DeliverDonateRecordContract.Presenter> implements DeliverDonateRecordContract .View {

    public static String tag = DeliverDonateRecordActivity.class.getSimpleName();


    /**
     * No arguments are attached to the fragment.
     */
    public static DeliverDonateRecordFragment newInstance() {

        DeliverDonateRecordFragment fragment = new DeliverDonateRecordFragment();
        return fragment;
    }
    @Override
    protected DeliverDonateRecordAdapter createAdapter() {
        return new DeliverDonateRecordAdapter();
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {

        return null;
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        // Same divider as the buy-back record list.
        return new DefaultDecoration(mContext, R.dimen.dimenDividerHeight);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_deliver_donate_record;
    }

    @Override
    public void setPresenter(@NonNull DeliverDonateRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void bindData() {
        super.bindData();
        List<DeliverDonateRecordBean> list = new ArrayList<>();
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        list.add(new DeliverDonateRecordBean());
        getAdapter().setNewData(list);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        getRecyclerView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Every row opens the same detail screen; neither the position nor the row's bean
                // is passed on.
                DeliverDonateRecordDetailActivity.start(view.getContext());
            }
        });
    }
}
