/*
 * Shows a static after-sales service screen with no data loading. The layout and toolbar title are
 * set during view binding, and two buttons either close the screen or open
 * CustomerServiceContactActivity. The presenter is an AboutMePresenter that gets this activity as
 * its view.
 */
package com.raldeto.mall.client.module.person;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.main.contract.AboutMeContract;
import com.raldeto.mall.client.module.main.presenter.AboutMePresenter;

public class CustomerServiceActivity extends BaseMvpActivity<AboutMePresenter> implements AboutMeContract.View {
    public static  String            tag = CustomerServiceActivity.class.getSimpleName();


    /**
     * Needs only a Context; no extras are passed, so the screen keeps no per-launch state.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, CustomerServiceActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("售后服务");
    }

    @NonNull
    @Override
    public AboutMePresenter createPresenter() {
        return new AboutMePresenter(this);
    }



    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * ButterKnife routes clicks from both ids here; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.tv_ok,R.id.tv_click_look_contact})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_ok:
                finish();
                break;
            case R.id.tv_click_look_contact:
                CustomerServiceContactActivity.start(this);
                break;
        }
    }
}
