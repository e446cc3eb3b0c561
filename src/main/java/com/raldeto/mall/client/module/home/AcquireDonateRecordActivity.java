/*
 * Screen for the list of funds received from others. It hosts AcquireDonateRecordFragment in
 * R.id.content and gives that same fragment to the presenter as its view. Because of that,
 * createPresenter needs bindFragment to have run first, or the presenter is built with a null
 * view.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.presenter.AcquireDonateRecordPresenter;

public class AcquireDonateRecordActivity extends BaseMvpActivity<AcquireDonateRecordPresenter> {
    public static String tag = AcquireDonateRecordActivity.class.getSimpleName();
    private AcquireDonateRecordFragment mFragment;

    @Override
    public int setLayoutId() {
        return R.layout.activity_acquire_donate_record;
    }

    @NonNull
    @Override
    public AcquireDonateRecordPresenter createPresenter() {
        // mFragment is null here until bindFragment has assigned it.
        return new AcquireDonateRecordPresenter(mFragment);
    }

    @Override
    protected void bindFragment() {
        mFragment = AcquireDonateRecordFragment.newInstance();
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("累计获赠优待金");
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Opens the screen with no extras, since neither the activity nor the fragment reads any.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AcquireDonateRecordActivity.class);
        context.startActivity(starter);
    }
}
