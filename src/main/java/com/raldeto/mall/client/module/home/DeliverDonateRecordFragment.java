/*
 * Lists transfer records page by page and opens a detail screen when a row is tapped.
 * getRequestBuild asks HttpRequestManager for one page of finance trades of a fixed type, using
 * the shared page counter and the base class's page size. handleListPageDataResult parses the
 * response and advances the counter only when a full page came back. A refresh resets the counter
 * to 1. The presenter is stored through setPresenter rather than created here.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.http.PageResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.home.adapter.DeliverDonateRecordAdapter;
import com.raldeto.mall.client.module.home.bean.DeliverDonateRecordBean;
import com.raldeto.mall.client.module.home.contract.DeliverDonateRecordContract;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.widget.DefaultDecoration;

import java.util.List;

public class DeliverDonateRecordFragment extends BaseRefreshFragment<DeliverDonateRecordBean, DeliverDonateRecordAdapter, DeliverDonateRecordContract.Presenter> implements DeliverDonateRecordContract .View {

    public static String tag = DeliverDonateRecordActivity.class.getSimpleName();
    /**
     * One-based page number shared by the request builder and the response parser.
     */
    private int page = 1;


    public static DeliverDonateRecordFragment newInstance() {

        return new DeliverDonateRecordFragment();
    }
    @Override
    protected DeliverDonateRecordAdapter createAdapter() {
        return new DeliverDonateRecordAdapter();
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        // A refresh restarts from the first page.
        if (refresh)
            page = 1;
        // 220: stress money transferred out
        return HttpRequestManager.queryFinanceTradePage(220, page, getPageSize());
    }

    @Override
    protected Result<PageResult<List<DeliverDonateRecordBean>>> handleListPageDataResult(String body) {
        Result<PageResult<List<DeliverDonateRecordBean>>> result = HSON.parse(body, new TypeToken<Result<PageResult<List<DeliverDonateRecordBean>>>>() {
        });
        // Page advances only for a full page. For example, with a page size of 20, a response of
        // 20 items moves to page 2, while 12 items leaves page unchanged, so a later load asks for
        // the same page again.
        if (result.isOk() && result.data != null && result.data.data != null && result.data.data.size() >= getPageSize()) {
            page++;
        }
        return result;
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return new DefaultDecoration(mContext, R.dimen.dimenDividerHeight);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_deliver_donate_record;
    }

    /**
     * The presenter arrives from outside through the contract. This fragment never creates one
     * itself.
     */
    @Override
    public void setPresenter(@NonNull DeliverDonateRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        getRecyclerView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Each adapter item is a DeliverDonateRecordBean and is passed whole to the detail
                // activity.
                DeliverDonateRecordDetailActivity.start(view.getContext(), (DeliverDonateRecordBean) baseQuickAdapter.getItem(position));
            }
        });
    }
}
