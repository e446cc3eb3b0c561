/*
 * Paged list of trade records under a header that shows a total amount. newInstance stores the
 * total in the arguments, onCreate reads it back and bindView formats it as yuan. getRequestBuild
 * and handleListPageDataResult share the page counter: the first chooses which page to ask for,
 * and the second advances it after a full page arrives.
 */
package com.raldeto.mall.client.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.http.PageResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.home.adapter.AcquireDonateRecordAdapter;
import com.raldeto.mall.client.module.home.bean.TradeDTO;
import com.raldeto.mall.client.module.home.contract.ShoppingConsumedContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import java.util.List;

public class ShoppingConsumedFragment
        extends BaseRefreshFragment<TradeDTO, AcquireDonateRecordAdapter, ShoppingConsumedContract.Presenter>
        implements ShoppingConsumedContract.View {

    public static String tag = AcquireDonateRecordActivity.class.getSimpleName();
    private int page = 1;
    private long total;

    public static ShoppingConsumedFragment newInstance(long total) {

        Bundle args = new Bundle();
        ShoppingConsumedFragment fragment = new ShoppingConsumedFragment();
        args.putLong("total", total);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        total = getArguments().getLong("total", 0);
    }

    @Override
    protected void bindView(View mView) {
        super.bindView(mView);
        ((TextView) mView.findViewById(R.id.tv_stress_money)).setText(MoneyUtil.getMoneyYuan((int) total));
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shopping_consumed;
    }

    @Override
    public void setPresenter(@NonNull ShoppingConsumedContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    protected AcquireDonateRecordAdapter createAdapter() {
        return new AcquireDonateRecordAdapter();
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // The first argument is passed unchanged on every request; only page changes between
        // calls.
        return HttpRequestManager.queryFinanceTradePage(240, page, getPageSize());
    }


    @Override
    protected Result<PageResult<List<TradeDTO>>> handleListPageDataResult(String body) {
        Result<PageResult<List<TradeDTO>>> result = HSON.parse(body, new TypeToken<Result<PageResult<List<TradeDTO>>>>() {});
        if (result.isOk()) {
            // This checks the size of the returned list rather than a count field. With a page
            // size of 20, 20 items move page from 1 to 2 and fewer items leave it unchanged. A
            // missing data object or list counts as not full.
            if (result.data != null && result.data.data != null && result.data.data.size() >= getPageSize()) {
                page++;
            }
        }
        return result;
    }
}
