/*
 * Screen that shows a consumption total and its record list, both inside one
 * ShoppingConsumedFragment placed in R.id.content. The total arrives as a long extra from start,
 * is read in handleIntent and is passed to the fragment in bindFragment, so handleIntent has to
 * run first or the fragment gets 0. The presenter is given that fragment as its view.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.presenter.ShoppingConsumedPresenter;

public class ShoppingConsumedActivity extends BaseMvpActivity<ShoppingConsumedPresenter> {

    public static String tag = ShoppingConsumedActivity.class.getSimpleName();

    private ShoppingConsumedFragment mFragment;
    private long total;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shopping_consumed;
    }

    @NonNull
    @Override
    public ShoppingConsumedPresenter createPresenter() {
        return new ShoppingConsumedPresenter(mFragment);
    }

    @Override
    protected void bindFragment() {
        mFragment = ShoppingConsumedFragment.newInstance(total);
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        if (intent != null) {
            // A missing extra gives 0.
            total = intent.getLongExtra("total", 0);
        }
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("累计购物消费");
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * 消耗详情
     */
    public static void start(Context context, long total) {
        Intent starter = new Intent(context, ShoppingConsumedActivity.class);
        // The key must match the one read in handleIntent.
        starter.putExtra("total", total);
        context.startActivity(starter);
    }

}
