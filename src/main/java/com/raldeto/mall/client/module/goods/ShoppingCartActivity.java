/*
 * Hosts the shopping cart screen: it titles the toolbar and adds a ShoppingCartFragment, under
 * this activity's tag, into R.id.content. It also builds a ShoppingCartPresenter around that
 * fragment.
 */
package com.raldeto.mall.client.module.goods;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.goods.presenter.ShoppingCartPresenter;

public class ShoppingCartActivity extends BaseMvpActivity<ShoppingCartPresenter> {
    public static String tag = ShoppingCartActivity.class.getSimpleName();
    private ShoppingCartFragment mFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shopping_chart;
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("购物车");
    }

    @Override
    @NonNull
    public ShoppingCartPresenter createPresenter() {
        // Passes mFragment, so bindFragment must already have run. Otherwise the presenter
        // receives null.
        return new ShoppingCartPresenter(mFragment);
    }

    @Override
    protected void bindFragment() {
        mFragment = new ShoppingCartFragment();
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected void bindEvent() {
    }
}
