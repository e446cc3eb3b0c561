/*
 * Paged list of received-funds trades, loaded through BaseRefreshFragment. For each load,
 * getRequestBuild asks HttpRequestManager for the current page, and then handleListPageDataResult
 * parses the JSON body into a Result of PageResult and may advance the counter. The two methods
 * share the page field, so they must be called in that order.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.http.PageResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.home.adapter.AcquireDonateRecordAdapter;
import com.raldeto.mall.client.module.home.bean.TradeDTO;
import com.raldeto.mall.client.module.home.contract.AcquireDonateRecordContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import java.util.List;

public class AcquireDonateRecordFragment extends BaseRefreshFragment<TradeDTO, AcquireDonateRecordAdapter,
        AcquireDonateRecordContract.Presenter> implements
        AcquireDonateRecordContract.View {
    public static String tag = AcquireDonateRecordActivity.class.getSimpleName();
    /**
     * One-based page to request next. A refresh resets it, and it advances only after a full page
     * arrives.
     */
    private int page = 1;
    public static AcquireDonateRecordFragment newInstance() {
        return new AcquireDonateRecordFragment();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_acquire_donate_record;
    }

    @Override
    public void setPresenter(@NonNull AcquireDonateRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected AcquireDonateRecordAdapter createAdapter() {
        return new AcquireDonateRecordAdapter();
    }

    @Override
    protected void bindView(View mView) {
        super.bindView(mView);
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        if (refresh)
            page = 1;
        // 140: stress money received from others
        return HttpRequestManager.queryFinanceTradePage(140, page, getPageSize());
    }

    @Override
    protected Result<PageResult<List<TradeDTO>>> handleListPageDataResult(String body) {
        Result<PageResult<List<TradeDTO>>> result = HSON.parse(body, new TypeToken<Result<PageResult<List<TradeDTO>>>>() {
        });
        // Only a page holding at least getPageSize() items advances the counter. With a page size
        // of 10, 10 items move page from 1 to 2, while 7 items, an empty list or a failed result
        // leave it unchanged.
        if (result.isOk() && result.data != null && result.data.data != null && result.data.data.size() >= getPageSize()) {
            page++;
        }
        return result;
    }
}
