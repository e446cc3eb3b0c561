/*
 * Paged list of trade records of one type, with a header that shows the total passed in at
 * creation. BaseRefreshFragment asks getRequestBuild for each page and hands the raw reply body to
 * handleListPageDataResult, which parses it and moves the page counter forward. The page field is
 * the state both methods share, and a refresh resets it to 1.
 */
package com.raldeto.mall.client.module.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.http.PageResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.home.adapter.RecommendConsumedStressCashAdapter;
import com.raldeto.mall.client.module.home.bean.TradeDTO;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.widget.DefaultDecoration;

import java.util.List;

public class RecommendConsumedStressCashFragment extends BaseRefreshFragment<TradeDTO, RecommendConsumedStressCashAdapter, IPresenter> {
    /**
     * Next page index to request; starts at 1 and advances only after a full page arrives.
     */
    private int page = 1;
    private long total;

    public static RecommendConsumedStressCashFragment newInstance(long total) {
        Bundle args = new Bundle();
        RecommendConsumedStressCashFragment fragment = new RecommendConsumedStressCashFragment();
        args.putLong("total", total);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments bundle set by newInstance; the default of 0 covers a bundle
        // without the key.
        total = getArguments().getLong("total", 0L);
    }

    @Override
    protected void bindView(View mView) {
        super.bindView(mView);
        TextView mTextView = mView.findViewById(R.id.textView3);
        // The header shows the total formatted by MoneyUtil.getMoneyYuan.
        mTextView.setText(MoneyUtil.getMoneyYuan((int) total));
    }

    @Override
    protected RecommendConsumedStressCashAdapter createAdapter() {
        return new RecommendConsumedStressCashAdapter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_recommend_consumed_stress_cash;
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        // A refresh restarts at page 1, while a load-more keeps the counter that
        // handleListPageDataResult advanced.
        if (refresh) {
            page = 1;
        }
        //这个类型130推荐消费分红
        return HttpRequestManager.queryFinanceTradePage(130, page, getPageSize());
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return new DefaultDecoration(mContext, R.dimen.dimenDividerHeight);
    }

    @Override
    protected Result<PageResult<List<TradeDTO>>> handleListPageDataResult(String body) {
        Result<PageResult<List<TradeDTO>>> result = HSON.parse(body, new TypeToken<Result<PageResult<List<TradeDTO>>>>() {
        });
        // Only a full page advances the counter. With a page size of 20, a reply of 20 rows moves
        // to page 2, while 15 rows leave page unchanged, so the next request asks for the same
        // page again.
        if (result.isOk() && result.data != null && result.data.data != null && result.data.data.size() >= getPageSize()) {
            page++;
        }
        return result;
    }
}
