/*
 * Shows a two-column grid of goods under a header view that holds banners and product categories,
 * with pull-to-refresh and paging driven by the base refresh fragment. The base class calls
 * getRequestBuild for each page request and handleListDataResult to parse the response. The
 * presenter, created in bindMvp, fetches the header content on its own and reports back through
 * refreshBannerView and refreshCategoryView. Those callbacks write to the header view, which only
 * exists once createAdapter has run. The toolbar's single menu item opens the shopping cart.
 */
package com.raldeto.mall.client.module.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.status.StatusBarUtil;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.goods.ShoppingCartActivity;
import com.raldeto.mall.client.module.goods.adapter.GoodsAdapter;
import com.raldeto.mall.client.module.goods.bean.GoodsBean;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.module.main.bean.BannerBean;
import com.raldeto.mall.client.module.main.contract.MarketContract;
import com.raldeto.mall.client.module.main.presenter.MarketPresenter;
import com.raldeto.mall.client.module.main.view.MarketHeaderView;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.widget.GridDecoration;
import com.raldeto.mall.client.widget.ToolBarX;

import java.util.List;

public class MarketFragment extends BaseRefreshFragment<GoodsBean, GoodsAdapter, MarketContract.Presenter> implements MarketContract.View {
    private MarketHeaderView mHeaderView;
    private GoodsAdapter mAdapter;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Paging cursor sent with each goods request. "0" asks for the first page; otherwise it holds
     * the id of the last goods item already shown.
     */
    private String mSince = "0";

    /**
     * Left empty: the presenter passed here is not stored, because bindMvp creates and assigns its
     * own.
     */
    @Override
    public void setPresenter(@NonNull MarketContract.Presenter presenter) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment for options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    protected GoodsAdapter createAdapter() {
        // Builds the adapter and the header together. mHeaderView is only assigned here, so the
        // banner and category callbacks depend on this having run first.
        mAdapter = new GoodsAdapter();
        mHeaderView = new MarketHeaderView(mContext);
        mAdapter.addHeaderView(mHeaderView);
        return mAdapter;
    }

    @Override
    protected boolean allowPullToRefresh() {
        return true;
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        // A refresh resets the cursor to "0". On load-more, if the last shown item has id "57",
        // mSince becomes "57". With an empty list mSince keeps whatever value it had before.
        if (refresh) {
            mSince = "0";
        } else {
            List<GoodsBean> list = getAdapter().getData();
            if (list != null && list.size() > 0) {
                mSince = list.get(list.size() - 1).id;
            }
        }
        return HttpRequestManager.requestGoodsList(mSince, ProfileStrorageUtil.getDefaultCategoryId());
    }

    @Override
    protected void bindView(View mView) {
        super.bindView(mView);
        ToolBarX toolBarX = new ToolBarX(mToolbar);
        StatusBarUtil.stretchHeadNavigation(mToolbar, R.dimen.actionBarHeight);
        // Reuses the generic simple menu and retitles its menu_more item as the cart entry, with a
        // cart icon.
        toolBarX.setDisplayHomeAsUpEnabled(false)
                .setTitle("商城")
                .inflateMenu(R.menu.menu_simple_layout)
                .getMenu()
                .findItem(R.id.menu_more)
                .setTitle("购物车")
                .setIcon(R.drawable.ic_shopping_cart);
        toolBarX.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every menu click opens the cart, since the listener never checks which item was
                // tapped.
                ShoppingCartActivity.start(getActivity());
                return true;
            }
        });
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
    }

    @Override
    protected void bindData() {
        super.bindData();
        // After the base binding, asks the presenter for the header content as well as the list.
        mPresenter.onBindData();
    }

    @Override
    public void extraRefreshNetworkRequest() {
        // Repeats the presenter call that bindData makes, so the header data is requested again on
        // this path.
        mPresenter.onBindData();
    }

    @Override
    public void refreshBannerView(List<BannerBean> list) {
        mHeaderView.refreshBanner(list);
    }

    @Override
    public void refreshCategoryView(List<GoodsCategoryBean> list) {
        mHeaderView.refreshProductCategory(list);
    }

    @Override
    @NonNull
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    @Nullable
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return new GridDecoration(1, true, true);
    }

    @Override
    protected void bindMvp() {
        // Keeps an existing presenter rather than replacing it on a second bind, but onAttach runs
        // on every call.
        if (mPresenter == null) {
            mPresenter = new MarketPresenter(this);
        }
        mPresenter.onAttach();
    }

    @Override
    protected Result<List<GoodsBean>> handleListDataResult(String data) {
        // The anonymous TypeToken subclass keeps the full generic type Result<List<GoodsBean>> at
        // runtime, so the parser can build the nested list.
        return HSON.parse(data, new TypeToken<Result<List<GoodsBean>>>() {
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }
}
