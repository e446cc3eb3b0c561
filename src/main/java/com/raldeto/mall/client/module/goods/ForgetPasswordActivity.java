/*
 * Screen that gives BaseMvpActivity its layout and a ForgetPasswordPresenter. Its bindData and
 * bindEvent are empty, so it adds no loading or event handling of its own.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.goods.contract.ForgetPasswordContract;
import com.raldeto.mall.client.module.goods.presenter.ForgetPasswordPresenter;

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {
    public static String tag = ForgetPasswordActivity.class.getSimpleName();

    @Override
    public int setLayoutId() {
        return R.layout.activity_forget_password;
    }

    @NonNull
    @Override
    public ForgetPasswordPresenter createPresenter() {
        // The presenter receives this activity as its contract View.
        return new ForgetPasswordPresenter(this);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

}
