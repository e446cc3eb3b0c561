/*
 * Runs the merchant search screen. The search action on the toolbar's edit text starts a new query
 * from cursor "0". The adapter's load-more listener asks for the next page with the cursor from
 * the last response. The presenter answers through onSearchCallback, which either replaces or
 * appends the list, then stores the returned cursor. A returned cursor of "0" stops further
 * paging. searchText and cursor are the state that connects a search to its later page requests.
 */
package com.raldeto.mall.client.module.merchant;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.http.CursorResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.main.adapter.MerchantAdapter;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.merchant.contract.MerchantSearchContract;
import com.raldeto.mall.client.module.merchant.presenter.MerchantSearchPresenter;
import com.raldeto.mall.client.widget.DefaultDecoration;
import com.raldeto.mall.client.widget.SearchToolbar;

import java.util.List;

public class MerchantSearchActivity extends BaseMvpActivity<MerchantSearchPresenter> implements MerchantSearchContract.View {
    public static String tag = MerchantSearchActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    SearchToolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView  mRecyclerView;

    private MerchantAdapter mAdapter;
    private String          searchText;
    /**
     * Passed both to openLoadMore and to every doSearch call, so the adapter's page threshold
     * matches the number of items requested per page.
     */
    private int             pageSize = 20;
    /**
     * "0" means the first page. onSearchCallback compares against it to choose replace or append,
     * and a response carrying "0" means there are no more pages.
     */
    private String          cursor   = "0";

    @Override
    public int setLayoutId() {
        return R.layout.activity_merchant_search;
    }

    @NonNull
    @Override
    public MerchantSearchPresenter createPresenter() {
        return new MerchantSearchPresenter(this);
    }

    @Override
    protected void bindView() {
        super.bindView();

        // The built-in up arrow is turned off because the SearchToolbar's own start icon, set to
        // ic_back below, handles going back by calling finish in bindEvent.
        getToolBarX().setDisplayHomeAsUpEnabled(false);

        mToolbar.setEditable(true);
        mToolbar.getEditText().setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
        // The search IME action makes the keyboard show a search key, whose action id the editor
        // listener in bindEvent checks for.
        mToolbar.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mToolbar.setStartSrc(R.drawable.ic_back);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new MerchantAdapter();
        // Load-more is enabled here once, and opened again in onSearchCallback after each fresh
        // first page, since a previous query may have ended paging with loadComplete.
        mAdapter.openLoadMore(pageSize);
        DefaultDecoration itemDecoration = new DefaultDecoration(this, R.dimen.dimenDividerHeight_7dp);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {
        mToolbar.setOnStartClickListener(new SearchToolbar.OnStartClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up in mAdapter by the clicked position, so it reflects the
                // current list after any replace or append.
                MerchantBean merchant = mAdapter.getItem(position);
                MerchantDetailActivity.start(MerchantSearchActivity.this, merchant);
            }
        });

        mToolbar.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // 判断是否是搜索键或回车键
                if (EditorInfo.IME_ACTION_SEARCH == actionId || EditorInfo.IME_ACTION_UNSPECIFIED == actionId) {
                    handled = true;

                    // 有输入内容时从第一页开始搜索
                    if (v.getText() != null && v.getText().length() != 0) {
                        searchText = v.getText().toString();
                        showLoading("正在搜索...");
                        // The assignment resets the cursor before the request goes out, so the
                        // response sees "0" and replaces the old results instead of appending to
                        // them.
                        mPresenter.doSearch(searchText, cursor = "0", pageSize);
                    } else {
                        // With empty input nothing is sent and the current list and cursor stay as
                        // they are, but the action is still reported as handled.
                        ToastUtil.show(MerchantSearchActivity.this, "请输入搜索内容");
                    }
                }
                return handled;
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the stored searchText, not the live edit text, so typing without pressing
                // search keeps paging the previous query with the cursor from its last response.
                mPresenter.doSearch(searchText, cursor, pageSize);
            }
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MerchantSearchActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onSearchCallback(Result<CursorResult<List<MerchantBean>>> data, String msg) {
        if (data != null) {
            // A cursor that is still "0" means this response answers a fresh search rather than a
            // load-more request.
            if ("0".equals(cursor)) {
                mAdapter.setNewData(data.data.data);
                mAdapter.openLoadMore(pageSize);
            } else {
                mAdapter.addData(data.data.data);
            }

            // Example: a first page that returns cursor "20" keeps paging open, and the next
            // scroll sends "20"; a later page that returns "0" calls loadComplete and paging ends.
            cursor = data.data.cursor;
            if ("0".equals(cursor)) {
                mAdapter.loadComplete();
            } else {
                mAdapter.hideLoadingMore();
            }
        } else {
            // On failure the list and the cursor are left untouched, so a failed load-more can be
            // retried with the same cursor.
            ToastUtil.show(this, msg);
        }

        // Runs on both paths, so the dialog from a new search is always dismissed.
        hideLoading();
    }

    @Override
    public void showLoadingDialog(String message) {
        // Lets the presenter show the base activity's loading dialog through the contract
        // interface.
        showLoading(message);
    }
}
