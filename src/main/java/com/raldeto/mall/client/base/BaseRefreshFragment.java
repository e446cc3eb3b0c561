/*
 * Drives a RecyclerView list, with an optional SwipeRefreshLayout, from a request the subclass
 * builds. bindView wires the adapter and listeners, and bindData starts the first refresh either
 * at once or lazily when the fragment becomes visible. Pull-to-refresh and the adapter's load-more
 * both go through request, which gives each call a new id. Replies are parsed by the first
 * handle*Result that returns non-null, and onRequestEnd then replaces or appends rows and decides
 * whether more pages remain. A reply with an old id, or one that arrives after the view is gone,
 * is ignored.
 */
package com.raldeto.mall.client.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.http.handler.DataCallback;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.http.CursorResult;
import com.raldeto.mall.client.http.PageResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;

/**
 * A list that refreshes and pages through the request of getRequestBuild. The reply is read by the
 * one handle*Result the subclass overrides; a page shorter than getPageSize is the last one.
 */
public abstract class BaseRefreshFragment<T, A extends BaseQuickAdapter<T>, P extends IPresenter> extends BaseMvpFragment<P>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set by the generated view binding: the recycler view is required, while the swipe layout is
     * optional and may stay null, which is why every use of mSwipeRefreshLayout is null-checked.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private A mAdapter;
    /**
     * Set once the lazy first refresh has fired, so later visibility changes do not refresh again.
     */
    private boolean mLazyLoaded;
    // Only the reply to the latest list request counts; no page is asked for during a refresh.
    private int mRequestId;
    /**
     * Cleared when the refresh's reply or failure arrives, or at once when getRequestBuild returns
     * null.
     */
    private boolean mRefreshing;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_base_refresh;
    }

    /**
     * Called once, from bindView; the adapter it returns is kept for the fragment's life.
     */
    protected abstract A createAdapter();

    /**
     * Returning null ends the refresh or load-more at once, with no network call; refresh tells
     * whether the first page or the next page is wanted.
     */
    public abstract RequestBuilder getRequestBuild(boolean refresh);

    @NonNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Nullable
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return null;
    }

    /**
     * Tried first in onResponse; a non-null result here means the other two parsers are never
     * called. An exception thrown by any parser counts as a failed fetch.
     */
    protected Result<List<T>> handleListDataResult(String body) {
        return null;
    }

    /**
     * Tried only when handleListDataResult returns null; rows are read from data.data.
     */
    protected Result<PageResult<List<T>>> handleListPageDataResult(String body) {
        return null;
    }

    /**
     * Last parser tried; if it also returns null, the reply counts as an empty list.
     */
    protected Result<CursorResult<List<T>>> handleListCursorDataResult(String body) {
        return null;
    }

    /**
     * Called on each refresh, next to the list request.
     */
    public void extraRefreshNetworkRequest() {
    }

    /**
     * Also passed to openLoadMore. With the default 10, a reply of 7 rows marks the end of the
     * data.
     */
    protected int getPageSize() {
        return 10;
    }

    /**
     * Only matters when auto refresh is on: true defers the first refresh until the fragment is
     * visible to the user.
     */
    public boolean isNeedLazyLoadData() {
        return false;
    }

    public boolean isNeedAutoRefresh() {
        // False skips the first refresh entirely; the list then loads only on pull, load-more or
        // forceRefresh.
        return true;
    }

    /**
     * Only enables or disables the swipe gesture; forceRefresh still calls onRefresh.
     */
    protected boolean allowPullToRefresh() {
        return true;
    }

    /**
     * Chooses between the Rx request, run on io with delivery on the main thread, and the
     * callback-based request.
     */
    protected boolean getRxRequestEnable() {
        return true;
    }

    public A getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        mAdapter = createAdapter();
        mRecyclerView.setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration decoration = createDefaultItemDecoration();
        if (decoration != null) mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter);
        // Turns on load-more with the page size; the adapter then calls onLoadMoreRequested
        // through the listener set next.
        mAdapter.openLoadMore(getPageSize());
        mAdapter.setOnLoadMoreListener(this);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this);
            mSwipeRefreshLayout.setEnabled(allowPullToRefresh());
        }
    }

    @Override
    protected void bindData() {
        // With lazy loading on, lazyLoad fires here only if the fragment is already visible;
        // otherwise setUserVisibleHint triggers it later.
        if (isNeedAutoRefresh()) {
            if (isNeedLazyLoadData()) lazyLoad();
            else forceRefresh();
        }
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check keeps this from running before bindView has created the adapter, or after
        // onDestroyView.
        if (mRecyclerView != null && isNeedAutoRefresh() && isNeedLazyLoadData()) lazyLoad();
    }

    private void lazyLoad() {
        // Needs both conditions: not yet loaded, and visible now.
        if (!mLazyLoaded && getUserVisibleHint()) {
            mLazyLoaded = true;
            forceRefresh();
        }
    }

    public void forceRefresh() {
        // Sets the spinner by hand, then calls onRefresh directly, because setting it
        // programmatically does not notify the refresh listener.
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The extra request runs alongside the list request and is not covered by the id check.
        extraRefreshNetworkRequest();
        request(true);
    }

    @Override
    public void onLoadMoreRequested() {
        if (!mRefreshing) request(false);
    }

    private void request(final boolean refresh) {
        // Pre-increment gives each call a new id and makes any earlier request stale. For example,
        // a refresh with id 3 that starts while page request 2 is in flight causes reply 2 to be
        // dropped.
        final int id = ++mRequestId;
        mRefreshing = refresh;
        RequestBuilder builder = getRequestBuild(refresh);
        // Without a request, clear the refresh state and call loadComplete, the same call that is
        // made when a short page ends the list.
        if (builder == null) {
            mRefreshing = false;
            if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.loadComplete();
            return;
        }
        if (getRxRequestEnable()) {
            // Work runs on io and results are observed on the main thread, so onResponse and
            // onRequestEnd touch views from the main thread.
            builder.rxRequest().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleRxCallback<String>(this) {
                        @Override
                        public void onSuccess(String body) {
                            onResponse(id, refresh, body);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Ends the request as failed after SimpleRxCallback's own error
                            // handling.
                            onRequestEnd(id, refresh, null);
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            showToast(e.getMessage());
                        }
                    });
        } else {
            // No thread switch is made on this path; the callbacks run on whatever thread
            // DataCallback uses.
            builder.request(new DataCallback() {
                @Override
                public void onSuccess(int i, String body) {
                    onResponse(id, refresh, body);
                }

                @Override
                public void onFailed(int i, Call call, Exception e) {
                    // The request is ended before the toast, so the spinner stops even if the
                    // message is empty.
                    onRequestEnd(id, refresh, null);
                    showToast(e.getMessage());
                }
            });
        }
    }

    private void onResponse(int id, boolean refresh, String body) {
        // Stale or late replies are dropped before any parsing.
        if (id != mRequestId || mRecyclerView == null) return;
        Result<?> result;
        List<T> list;
        try {
            Result<List<T>> listResult = handleListDataResult(body);
            if (listResult != null) {
                result = listResult;
                list = listResult.data;
            } else {
                Result<PageResult<List<T>>> pageResult = handleListPageDataResult(body);
                if (pageResult != null) {
                    result = pageResult;
                    // A missing page wrapper yields a null list, which the check below treats as
                    // an empty page unless the result reports failure.
                    list = pageResult.data == null ? null : pageResult.data.data;
                } else {
                    Result<CursorResult<List<T>>> cursorResult = handleListCursorDataResult(body);
                    result = cursorResult;
                    list = cursorResult == null || cursorResult.data == null ? null : cursorResult.data.data;
                }
            }
        } catch (Exception e) {
            // A parser exception counts as a failed request: the rows stay and a fixed message is
            // toasted.
            e.printStackTrace();
            onRequestEnd(id, refresh, null);
            showToast("数据获取失败");
            return;
        }
        // A failed result without a list toasts its msg. A failed result that still carries a list
        // is shown anyway, and an ok result with null data counts as an empty page.
        if (list == null && result != null && !result.isOk()) {
            onRequestEnd(id, refresh, null);
            showToast(result.msg);
            return;
        }
        // For example, an empty refresh reply clears the list and calls loadComplete, since 0 is
        // less than the page size.
        onRequestEnd(id, refresh, list == null ? new ArrayList<T>() : list);
    }

    /**
     * list null: the request failed and the shown rows stay.
     */
    private void onRequestEnd(int id, boolean refresh, List<T> list) {
        // Checked again here because the error paths call this method directly, not through
        // onResponse.
        if (id != mRequestId || mRecyclerView == null) return;
        // Only a refresh stops the spinner and clears mRefreshing; a page request leaves both
        // alone.
        if (refresh) {
            mRefreshing = false;
            if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
        }
        if (list == null) {
            // Keeps the shown rows and hides the footer without calling loadComplete.
            mAdapter.hideLoadingMore();
            return;
        }
        // A refresh replaces all rows; a page request appends.
        if (refresh) mAdapter.setNewData(list);
        else mAdapter.addData(list);
        // With a page size of 10, a reply of 10 rows hides the footer and allows another page,
        // while 9 rows calls loadComplete.
        if (list.size() < getPageSize()) mAdapter.loadComplete();
        else mAdapter.hideLoadingMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null field makes in-flight replies return early and stops setUserVisibleHint from
        // loading.
        mRecyclerView = null;
    }
}
