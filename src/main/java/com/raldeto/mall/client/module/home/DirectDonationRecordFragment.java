/*
 * Shows a paged list of donation trades with the cumulative total passed in through its arguments.
 * newInstance stores the total, onCreate reads it back and bindView prints it. The base refresh
 * fragment asks getRequestBuild for each page request and hands the response body to
 * handleListPageDataResult. That method parses the body and decides whether the next load asks for
 * the following page, so page is the state the two methods share.
 */
package com.raldeto.mall.client.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.raldeto.mall.client.http.PageResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.home.adapter.RecommendConsumedStressCashAdapter;
import com.raldeto.mall.client.module.home.bean.TradeDTO;
import com.raldeto.mall.client.module.home.contract.DirectDonationRecordContract;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.widget.DefaultDecoration;

import java.util.List;

public class DirectDonationRecordFragment extends BaseRefreshFragment<TradeDTO, RecommendConsumedStressCashAdapter, DirectDonationRecordContract.Presenter>
        implements DirectDonationRecordContract.View {
    public static String tag = DirectDonationRecordActivity.class.getSimpleName();
    /**
     * Page to request next, starting at 1; it is reset on refresh and advanced only after a full
     * page arrives.
     */
    private int page = 1;
    private long total;  //累计捐赠额

    public static DirectDonationRecordFragment newInstance(long total) {
        DirectDonationRecordFragment fragment = new DirectDonationRecordFragment();
        Bundle bundle = new Bundle();
        // Storing total in the arguments is what lets onCreate read it back.
        bundle.putLong("total", total);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the argument is absent.
        total = getArguments().getLong("total", 0);
    }

    @Override
    protected void bindView(View mView) {
        super.bindView(mView);
        ((TextView) mView.findViewById(R.id.tv_stress_money)).setText(MoneyUtil.getMoneyYuan((int) total));
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_direct_donation_record;
    }

    @Override
    public RequestBuilder getRequestBuild(boolean isRefresh) {
        if (isRefresh)
            page = 1;
        // Each request pairs the fixed first argument 230 with the current page and the base page
        // size.
        return HttpRequestManager.queryFinanceTradePage(230, page, getPageSize());
    }

    @Override
    public void setPresenter(@NonNull DirectDonationRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected RecommendConsumedStressCashAdapter createAdapter() {
        return new RecommendConsumedStressCashAdapter();
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return new DefaultDecoration(mContext, R.dimen.dimenDividerHeight);
    }

    @Override
    protected Result<PageResult<List<TradeDTO>>> handleListPageDataResult(String body) {
        // The anonymous TypeToken subclass keeps the full generic type, so the nested page data
        // parses as TradeDTO items.
        Result<PageResult<List<TradeDTO>>> result = HSON.parse(body, new TypeToken<Result<PageResult<List<TradeDTO>>>>() {
        });
        // A short or empty page leaves page unchanged. With a page size of 10, a page of 10 items
        // moves page from 1 to 2, while 7 items keep it at 1.
        if (result.isOk() && result.data != null && result.data.data != null && result.data.data.size() >= getPageSize()) {
            page += 1;
        }
        return result;
    }
}
