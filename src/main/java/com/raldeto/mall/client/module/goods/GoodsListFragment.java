/*
 * Shows a two-column grid of goods for one category, with a horizontal category strip as the list
 * header, and pages through results by id. getRequestBuild builds each page request from mSince
 * and mCategory, and handleListDataResult parses the reply. Picking a category in the header
 * resets paging and reloads the list. Category lists passed to refreshCategory go on to the
 * header.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.goods.adapter.GoodsAdapter;
import com.raldeto.mall.client.module.goods.bean.GoodsBean;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.module.goods.contract.GoodsListContract;
import com.raldeto.mall.client.module.main.adapter.GoodsListCategoryAdapter;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.widget.GridDecoration;

import java.util.List;

public class GoodsListFragment extends BaseRefreshFragment<GoodsBean, GoodsAdapter, GoodsListContract.Presenter> implements GoodsListContract.View, GoodsListCategoryAdapter.OnCategoryItemClick {
    public static String tag = GoodsListActivity.class.getSimpleName();
    private GoodsListHeaderView mHeaderView;
    private GoodsCategoryBean mCategory = null;
    /**
     * Paging cursor sent with each request: "0" asks for the first page; otherwise it holds the id
     * of the last goods item already shown.
     */
    private String mSince = "0";

    public static GoodsListFragment newInstance() {
        return new GoodsListFragment();
    }

    @Override
    protected void bindData() {
        super.bindData();
    }


    @Override
    public void setPresenter(@NonNull GoodsListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    public void setCurrentCategory(GoodsCategoryBean category) {
        this.mCategory = category;
    }

    @Override
    public void extraRefreshNetworkRequest() {
        super.extraRefreshNetworkRequest();
        // Every refresh also calls prePoseRequest(null) on the presenter, in addition to the list
        // request.
        mPresenter.prePoseRequest(null);
    }

    @Override
    protected GoodsAdapter createAdapter() {
        return new GoodsAdapter();
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        if (refresh) {
            mSince = "0";
        } else {
            // On load more, the cursor becomes the id of the last loaded item; for example, items
            // with ids 12 and 9 give mSince "9". If the list is empty, the previous value stays.
            List<GoodsBean> list = getAdapter().getData();
            if (list != null && list.size() > 0) {
                mSince = list.get(list.size() - 1).id;
            }
        }
        // mCategory must be non-null here. It comes from setCurrentCategory or from a header
        // click.
        return HttpRequestManager.requestGoodsList(mSince, mCategory.categoryId);
    }

    @Override
    protected Result<List<GoodsBean>> handleListDataResult(String data) {
        // The anonymous TypeToken subclass keeps the generic type Result<List<GoodsBean>>
        // available at runtime, so the parser can build the nested list.
        return HSON.parse(data, new TypeToken<Result<List<GoodsBean>>>() {
        });
    }

    @Override
    protected void bindView(View mView) {
        super.bindView(mView);

        // The header is created here, so bindEvent, which uses mHeaderView, must run after
        // bindView.
        mHeaderView = new GoodsListHeaderView(getContext());
        getAdapter().addHeaderView(mHeaderView);
        // Marks the category passed to setCurrentCategory as the selected one in the header strip.
        mHeaderView.getHeaderAdpter().setSelectedCategory(mCategory);
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        mHeaderView.getHeaderAdpter().setOnCategoryClickListener(this);
    }


    @Override
    public void onCategoryClick(int position, GoodsCategoryBean bean) {
        // Clearing the data before forceRefresh keeps the old category's items from showing and
        // makes the next request start from cursor "0".
        mCategory = bean;
        mSince = "0";
        getAdapter().setNewData(null);
        forceRefresh();
    }

    @Override
    public void refreshCategory(List<GoodsCategoryBean> list) {
        mHeaderView.refresh(list);
    }
    @NonNull
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two columns per row.
        return new GridLayoutManager(mContext, 2);
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return new GridDecoration(1,true,false);
    }

}
