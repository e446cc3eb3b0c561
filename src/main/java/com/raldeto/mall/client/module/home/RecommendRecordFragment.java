/*
 * Pages through the accounts recommended by the current user and shows their overall count in a
 * header. BaseRefreshFragment gets each request from getRequestBuild and parses each reply with
 * handleListPageDataResult, which also rewrites the header from resultCount and advances the
 * shared page counter after a full page. Pull-to-refresh is turned off, pages hold 10 rows, and
 * the presenter is injected through setPresenter instead of being created here.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.HTTP;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.http.PageResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.home.adapter.RecommendRecordAdapter;
import com.raldeto.mall.client.module.home.bean.RecommendRecordBean;
import com.raldeto.mall.client.module.home.contract.RecommendRecordContract;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.widget.DefaultDecoration;

import java.util.List;

public class RecommendRecordFragment extends BaseRefreshFragment<RecommendRecordBean, RecommendRecordAdapter, RecommendRecordContract.Presenter> implements RecommendRecordContract.View {

    public static String tag = RecommendRecordActivity.class.getSimpleName();

    @BindView(R.id.tv_recommend_total)
    TextView mTvRecommendTotal;
    @BindView(R.id.tv_recommend_star_total)
    TextView mTvRecommendStarTotal;
    /**
     * Count from the last successful reply, shown in the header as, for example, "3人".
     */
    private int total;
    /**
     * Next 1-based page index; reset on refresh and advanced in handleListPageDataResult.
     */
    private int page = 1;

    public static RecommendRecordFragment newInstance() {
        return new RecommendRecordFragment();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_recommend_record;
    }

    @Override
    public void setPresenter(@NonNull RecommendRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return new DefaultDecoration(mContext, R.dimen.dimenDividerHeight);
    }

    @Override
    protected RecommendRecordAdapter createAdapter() {
        return new RecommendRecordAdapter();
    }

    @Override
    protected boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        if (refresh) {
            page = 1;
        }
        // Signed GET request to user.account.queryRecommendedAccounts for the stored account id,
        // with page size and 1-based page index as parameters.
        return HTTP.get().api("user.account.queryRecommendedAccounts")
                .addParam("accountId", ProfileStrorageUtil.getAccountId())
                .addParam("pageSize", getPageSize())
                .addParam("pageIndex", page)
                .setHierarchy(0)
                .sign();
    }

    @Override
    protected Result<PageResult<List<RecommendRecordBean>>> handleListPageDataResult(String body) {
        Result<PageResult<List<RecommendRecordBean>>> result = HSON.parse(body, new TypeToken<Result<PageResult<List<RecommendRecordBean>>>>() {
        });
        // A null or failed parse leaves the header and the page unchanged, and the result is still
        // returned for the base class to handle.
        if (result != null && result.isOk() && result.data != null) {
            // The header is rewritten from resultCount on every successful page.
            total = result.data.resultCount;
            mTvRecommendTotal.setText(total + "人");

            // With a page size of 10, a reply of 10 rows moves page to the next index, while 0 to
            // 9 rows keep it.
            if (result.data.data != null && result.data.data.size() >= getPageSize()) {
                page++;
            }
        }
        return result;
    }

    @Override
    protected int getPageSize() {
        // Also sent as the pageSize parameter, so the full-page check and the request use the same
        // size.
        return 10;
    }
}
