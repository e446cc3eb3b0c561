/*
 * Hosts the buy-back transfer record list. bindFragment creates a DeliverDonateRecordFragment and
 * adds it to R.id.content, and createPresenter hands that fragment to a
 * DeliverDonateRecordPresenter. The presenter therefore only receives a real view if bindFragment
 * has already run. Otherwise it gets null.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.presenter.DeliverDonateRecordPresenter;

/**
 * 优待金转赠记录
 */
public class DeliverDonateRecordActivity extends BaseMvpActivity<DeliverDonateRecordPresenter> {

    public static String tag = DeliverDonateRecordActivity.class.getSimpleName();

    private DeliverDonateRecordFragment mFragment;

    @Override
    public int setLayoutId() {
        return R.layout.activity_deliver_donate_record;
    }

    @NonNull
    @Override
    public DeliverDonateRecordPresenter createPresenter() {
        return new DeliverDonateRecordPresenter(mFragment);
    }

    @Override
    protected void bindFragment() {
        mFragment = new DeliverDonateRecordFragment();
        // The activity's tag doubles as the fragment tag in the container.
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("优待金转赠记录");
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected void bindEvent() {
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, DeliverDonateRecordActivity.class);
        context.startActivity(starter);
    }
}
