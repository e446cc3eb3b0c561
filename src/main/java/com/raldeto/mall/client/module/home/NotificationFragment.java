/*
 * Shows notifications in a refreshable list with divider decoration, but fills the list locally.
 * Auto refresh is off and getRequestBuild supplies no request. bindData runs the base binding
 * first and then puts six default-constructed NotificationBean items into the adapter from
 * createAdapter.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.module.home.adapter.NotificationAdapter;
import com.raldeto.mall.client.module.home.bean.NotificationBean;
import com.raldeto.mall.client.module.home.contract.NotificationContract;
import com.raldeto.mall.client.widget.DefaultDecoration;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseRefreshFragment<NotificationBean, NotificationAdapter, NotificationContract.Presenter>
        implements NotificationContract.View {

    /**
     * Holds NotificationActivity's simple name, the same tag the activity uses when it adds this
     * fragment.
     */
    public static String TAG = NotificationActivity.class.getSimpleName();

    /**
     * 获取实例
     */
    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }


    @Override
    public RequestBuilder getRequestBuild(boolean isRefresh) {
        // Returns no request builder, so this fragment defines no network query for its list.
        return null;
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return new DefaultDecoration(mContext, R.dimen.dimenDividerHeight);
    }

    @Override
    protected NotificationAdapter createAdapter() {
        return new NotificationAdapter();
    }

    @Override
    protected void bindData() {
        super.bindData();
        List<NotificationBean> list = new ArrayList<>();
        list.add(new NotificationBean());
        list.add(new NotificationBean());
        list.add(new NotificationBean());
        list.add(new NotificationBean());
        list.add(new NotificationBean());
        list.add(new NotificationBean());
        // setNewData hands the adapter the six default-constructed beans built above as its list.
        getAdapter().setNewData(list);
    }

    @Override
    public boolean isNeedAutoRefresh() {
        // Auto refresh is disabled, which matches getRequestBuild offering no request.
        return false;
    }

}
