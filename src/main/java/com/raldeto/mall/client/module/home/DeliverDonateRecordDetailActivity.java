package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.contract.DeliverDonateRecordDetailContract;
import com.raldeto.mall.client.module.home.presenter.DeliverDonateRecordDetailPresenter;

/**
 * Transfer detail screen; it reads nothing from its intent.
 */
public class DeliverDonateRecordDetailActivity extends BaseMvpActivity<DeliverDonateRecordDetailPresenter> implements DeliverDonateRecordDetailContract.View {

    public static String tag = DeliverDonateRecordDetailActivity.class.getSimpleName();
    @Override
    public int setLayoutId() {
        return R.layout.activity_deliver_donate_record_detail;
    }

    @NonNull
    @Override
    public DeliverDonateRecordDetailPresenter createPresenter() {
        // The presenter gets this activity as its view.
        return new DeliverDonateRecordDetailPresenter(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("优待金转赠详情");
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Launches without extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DeliverDonateRecordDetailActivity.class);
        context.startActivity(starter);
    }
}
