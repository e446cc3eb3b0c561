/*
 * Shows a static after-sales contact screen, opened from CustomerServiceActivity. It supplies its
 * layout, sets its toolbar title after the base view binding, and creates an AboutMePresenter with
 * itself as the view. Its data and event hooks are empty, so nothing is loaded or wired beyond
 * what the layout holds.
 */
package com.raldeto.mall.client.module.person;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.main.contract.AboutMeContract;
import com.raldeto.mall.client.module.main.presenter.AboutMePresenter;

public class CustomerServiceContactActivity extends BaseMvpActivity<AboutMePresenter> implements AboutMeContract.View {
    public static  String            tag = CustomerServiceContactActivity.class.getSimpleName();

    /**
     * Launched with no extras, so every opening of the screen looks the same.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, CustomerServiceContactActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_customer_service_contact;
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("售后客服");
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


}
