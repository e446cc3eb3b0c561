/*
 * Shows a static screen: a fixed layout with a toolbar title set in bindView. There is no data
 * loading or event wiring, since bindData and bindEvent are both empty.
 */
package com.raldeto.mall.client.module.main;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.main.contract.AboutMeContract;
import com.raldeto.mall.client.module.main.presenter.AboutMePresenter;

public class AboutMeActivity extends BaseMvpActivity<AboutMePresenter> implements AboutMeContract.View {

    public static String tag = AboutMeActivity.class.getSimpleName();

    /**
     * Launches the screen with a plain Intent that carries no extras, so callers only need a
     * Context.
     */
    public static void start(Context context){
        Intent starter = new Intent(context, AboutMeActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("关于我们");
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected void bindEvent() {
    }

    @NonNull
    @Override
    public AboutMePresenter createPresenter() {
        // The presenter is given this activity as its view.
        return new AboutMePresenter(this);
    }


}
