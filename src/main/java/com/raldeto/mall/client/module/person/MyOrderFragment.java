/*
 * Shows a list of orders filtered by order state, paged by a cursor, with a tab header that
 * switches the state. The base refresh fragment asks getRequestBuild for a request built from
 * mState and mCursor, then passes the response body to handleListCursorDataResult, which saves the
 * next cursor. bindView builds the header, registers this fragment as its tab listener and selects
 * the tab for mState. setStatus therefore has to be called before the view is bound to affect the
 * first tab. Each handled tab change resets the cursor and forces a refresh with the new state.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.Logger;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.http.CursorResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.person.adapter.MyOrderAdapter;
import com.raldeto.mall.client.module.person.bean.MyOrderTab;
import com.raldeto.mall.client.module.person.bean.Orderbean;
import com.raldeto.mall.client.module.person.contract.MyOrderContract;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.widget.DefaultDecoration;

import java.util.List;

public class MyOrderFragment extends BaseRefreshFragment<Orderbean, MyOrderAdapter, MyOrderContract.Presenter>
        implements MyOrderContract.View, TabLayout.OnTabSelectedListener {

    /**
     * Cursor from the last response; empty means the next request starts at the first page.
     */
    private String                mCursor        = "";
    /**
     * State sent with every request; replaced by the selected tab's state on each handled tab
     * change.
     */
    private int                   mState         = 1;

    MyOrderHeader                 mHeader;

    MyOrderAdapter                mOrderAdapter;

    public static MyOrderFragment newInstance() {
        return new MyOrderFragment();
    }

    public void setStatus(int state) {
        mState = state;
    }

    /**
     * Cleared after the first onTabSelected call, whether or not that call refreshed.
     */
    private boolean mIsFirstLoad = true;

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        mHeader = new MyOrderHeader(getActivity());
        mHeader.setTabChangeListener(this);
        // Runs after the listener is registered, so a selection that changes the tab reaches
        // onTabSelected.
        mHeader.setStateSelected(mState);
        // Needs createAdapter to have run already, otherwise mOrderAdapter is still null here.
        mOrderAdapter.addHeaderView(mHeader);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Logger.d("jsy onTabSelected ");
        // The first selection event is ignored unless the state is ALL, so a state preset through
        // setStatus is kept. Every later selection reads the state from the tab position and
        // reloads from the first page.
        if (!mIsFirstLoad || mState == MyOrderTab.ALL.status) {
            mState = mHeader.getStateByPosition(tab.getPosition());
            mCursor = "";
            forceRefresh();
        }
        mIsFirstLoad = false;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @NonNull
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return new DefaultDecoration(getActivity(), R.dimen.dimenDividerHeight_7dp);
    }

    @Override
    protected MyOrderAdapter createAdapter() {
        mOrderAdapter = new MyOrderAdapter();
        return mOrderAdapter;
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        // A refresh discards the cursor so the list starts over; a load-more reuses the cursor
        // saved from the previous response.
        if (refresh)
            mCursor = "";
        return HttpRequestManager.queryMyOrderByState(mState, mCursor);
    }

    @Override
    protected Result<CursorResult<List<Orderbean>>> handleListCursorDataResult(String body) {
        Result<CursorResult<List<Orderbean>>> result = HSON.parse(body, new TypeToken<Result<CursorResult<List<Orderbean>>>>() {});
        // Saving the cursor here lets the next non-refresh request continue after this page.
        mCursor = result.data.cursor;
        return result;
    }

    @Override
    public void setPresenter(@NonNull MyOrderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void bindData() {
        super.bindData();
        Logger.d("jsy bindData ");
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
    }

    public static String tag = MyOrderActivity.class.getSimpleName();
}
