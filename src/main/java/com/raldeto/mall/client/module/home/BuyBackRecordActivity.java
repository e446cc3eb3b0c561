/*
 * Buy-back record screen that hosts BuyBackRecordFragment and gives it to a BuyBackRecordPresenter
 * as the view. The total extra given to start is read in handleIntent and passed to the fragment's
 * factory in bindFragment, so handleIntent has to run first. A missing extra gives 0.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.presenter.BuyBackRecordPresenter;

public class BuyBackRecordActivity extends BaseMvpActivity<BuyBackRecordPresenter>{
    public static String tag = BuyBackRecordActivity.class.getSimpleName();
    private BuyBackRecordFragment mFragment;
    private long total;
    @Override
    public int setLayoutId() {
        return R.layout.activity_buy_back_record;
    }

    @NonNull
    @Override
    public BuyBackRecordPresenter createPresenter() {
        // The presenter's view is the fragment, so bindFragment must already have created it when
        // this is called.
        return new BuyBackRecordPresenter(mFragment);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        if (intent != null) {
            total = intent.getLongExtra("total",0);
        }
    }
    @Override
    protected void bindFragment() {
        mFragment = BuyBackRecordFragment.newInstance(total);
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("回购记录");
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * BuyBackActivity's menu opens this screen with a total of 0.
     */
    public static void start(Context context,long total) {
        Intent starter = new Intent(context, BuyBackRecordActivity.class);
        starter.putExtra("total",total);
        context.startActivity(starter);
    }
}
