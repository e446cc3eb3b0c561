/*
 * One tab of the paged trade list, showing records of a single type. newInstance stores a role in
 * the arguments, onCreate turns that role into a type code, and getRequestBuild queries trades of
 * that type 30 at a time. The fragment asks for lazy loading. handleListPageDataResult advances
 * the page counter only after a full page.
 */
package com.raldeto.mall.client.module.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.http.PageResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.home.adapter.StimulateStressCashAdapter;
import com.raldeto.mall.client.module.home.bean.TradeDTO;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.widget.DefaultDecoration;

import java.util.List;

public class StimulateStressCashFragment extends BaseRefreshFragment<TradeDTO, StimulateStressCashAdapter, IPresenter> {

    private int role;
    private int type;
    /**
     * Every refresh request sets this to 1; load-more requests use its current value.
     */
    private int page;

    public static StimulateStressCashFragment newInstance(int role) {
        Bundle args = new Bundle();
        StimulateStressCashFragment fragment = new StimulateStressCashFragment();
        args.putInt("role", role);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        role = getArguments().getInt("role");
        // Role 2 gives type 111 and role 3 gives 112. Any other role gives 113, including the 4
        // used by the third tab and a missing argument read as 0.
        type = role == 2 ? 111 : role == 3 ? 112 : 113;
    }

    @Override
    protected StimulateStressCashAdapter createAdapter() {
        return new StimulateStressCashAdapter();
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return new DefaultDecoration(mContext, R.dimen.dimenDividerHeight);
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        if (refresh)
            page = 1;
        return HttpRequestManager.queryFinanceTradePage(type, page, getPageSize());
    }

    @Override
    public boolean isNeedLazyLoadData() {
        // Returning true asks the base class to load this tab's data lazily.
        return true;
    }

    @Override
    protected Result<PageResult<List<TradeDTO>>> handleListPageDataResult(String body) {
        Result<PageResult<List<TradeDTO>>> result = HSON.parse(body, new TypeToken<Result<PageResult<List<TradeDTO>>>>() {
        });
        // With a page size of 30, a response of 30 items moves page from 1 to 2. A response of 29
        // items, or a not-ok result, leaves it where it is.
        if (result.isOk() && result.data != null && result.data.data != null
                && result.data.data.size() >= getPageSize()) {
            page++;
        }
        return result;
    }

    @Override
    protected int getPageSize() {
        return 30;
    }
}
