/*
 * Hosts MyOrderFragment for the user's orders, optionally opened at a given status.
 * startWithStatus stores the status as the "status" extra, handleIntent reads it back, and
 * bindFragment hands it to the fragment after adding it to R.id.content. The presenter is built
 * around that fragment as its view.
 */
package com.raldeto.mall.client.module.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.person.presenter.MyOrderPresenter;

public class MyOrderActivity extends BaseMvpActivity<MyOrderPresenter> {
    public static String tag = MyOrderActivity.class.getSimpleName();
    private MyOrderFragment mFragment;
    /**
     * -1 is also the fallback when the extra is absent, so start(context) and
     * startWithStatus(context, -1) leave the same value here.
     */
    private int mStatus  = -1;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyOrderActivity.class);
        context.startActivity(starter);
    }

    public static void startWithStatus(Context context,int status) {
        Intent starter = new Intent(context, MyOrderActivity.class);
        starter.putExtra("status",status);
        context.startActivity(starter);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        mStatus = intent.getIntExtra("status",-1);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_order;
    }

    @NonNull
    @Override
    public MyOrderPresenter createPresenter() {
        // Receives mFragment, which stays null until bindFragment has run.
        return new MyOrderPresenter(mFragment);
    }

    @Override
    protected void bindFragment() {
        mFragment = new MyOrderFragment();
        FragmentUtil.addFragment(this,mFragment,R.id.content,tag);
        // Forwards whatever handleIntent read, including the -1 fallback.
        mFragment.setStatus(mStatus);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("我的订单");
    }
}
