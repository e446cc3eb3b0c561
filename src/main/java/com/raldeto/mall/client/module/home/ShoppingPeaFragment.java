/*
 * Lists a cardholder's ShoppingPea records in pages, under a header that shows the cardholder's
 * balance in yuan. newInstance stores the CardholderUser in the arguments, and onCreate copies its
 * id and balance into fields. bindView builds the header from that balance. The refresh base class
 * asks getRequestBuild for each request and passes the raw body to handleListPageDataResult, which
 * parses it and moves the page counter forward only after a full page.
 */
package com.raldeto.mall.client.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.http.PageResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.home.adapter.MyShoppingPeaAdapter;
import com.raldeto.mall.client.module.home.bean.MyShoppingPeaBean;
import com.raldeto.mall.client.module.home.contract.ShoppingPeaContract;
import com.raldeto.mall.client.module.home.view.MyShoppingPeaHeader;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.widget.DefaultDecoration;

import java.util.List;

public class ShoppingPeaFragment extends BaseRefreshFragment<MyShoppingPeaBean, MyShoppingPeaAdapter, ShoppingPeaContract.Presenter>
        implements ShoppingPeaContract.View {

    public static String tag = ShoppingPeaActivity.class.getSimpleName();
    private MyShoppingPeaHeader mMyShoppingPeaHeader;
    /**
     * Next page to request. It starts at 1 and is set back to 1 on every refresh.
     */
    private int page = 1;
    private CardholderUser cardholderUser;
    private String cardholderId;
    /**
     * Stays 0, and cardholderId stays null, when the arguments carry no CardholderUser.
     */
    private int balance;

    public static ShoppingPeaFragment newInstance(CardholderUser cardholderUser) {
        Bundle args = new Bundle();
        // The key "id" holds the whole serialized user, not just its id; onCreate reads it back
        // under the same key.
        args.putSerializable("id", cardholderUser);
        ShoppingPeaFragment fragment = new ShoppingPeaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardholderUser = (CardholderUser) getArguments().getSerializable("id");
        if (cardholderUser != null) {
            cardholderId = cardholderUser.cardholderId;
            balance = cardholderUser.balance;
        }
    }

    @Override
    protected void bindView(View mView) {
        super.bindView(mView);
        mMyShoppingPeaHeader = new MyShoppingPeaHeader(mContext);
        // Formats the balance field read in onCreate, so without a cardholder the header shows
        // getMoneyYuan(0).
        mMyShoppingPeaHeader.setMyShoppingPealTotal(MoneyUtil.getMoneyYuan(balance));
        getAdapter().addHeaderView(mMyShoppingPeaHeader);
    }


    @Override
    public int setLayoutId() {
        return R.layout.fragment_shopping_pea;
    }

    @Override
    public void setPresenter(@NonNull ShoppingPeaContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected MyShoppingPeaAdapter createAdapter() {
        return new MyShoppingPeaAdapter();
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        if (refresh)
            page = 1;
        // A load-more request reuses the current page value, which handleListPageDataResult has
        // already advanced after the previous full page.
        return HttpRequestManager.queryMyPeaPage(cardholderId, page, getPageSize());
    }

    @Nullable
    @Override
    protected RecyclerView.ItemDecoration createDefaultItemDecoration() {
        return new DefaultDecoration(mContext, R.dimen.dimenDividerHeight);
    }

    @Override
    protected Result<PageResult<List<MyShoppingPeaBean>>> handleListPageDataResult(String body) {
        Result<PageResult<List<MyShoppingPeaBean>>> result = HSON.parse(body, new TypeToken<Result<PageResult<List<MyShoppingPeaBean>>>>() {
        });
        // A page counts as full when it holds at least getPageSize() items. With 20 items page
        // goes from 1 to 2, while 15 items leave it at 1, so a later load-more asks for page 1
        // again. A not-ok or empty result also leaves page unchanged.
        if (result.isOk() && result.data != null && result.data.data != null
                && result.data.data.size() >= getPageSize()) {
            page++;
        }
        return result;
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

}
