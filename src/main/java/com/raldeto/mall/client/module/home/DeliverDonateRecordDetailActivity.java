/*
 * Shows one transfer record passed in as a serializable intent extra. start() sends the record
 * under "record", and handleIntent reads it back into mRecord. bindData finds four TextViews by id
 * and fills them with the pay time, the amount formatted by MoneyUtil, the title and the status
 * text taken directly from the record. The presenter is created but is not called from this class.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.raldeto.common.util.DateUtil;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.bean.DeliverDonateRecordBean;
import com.raldeto.mall.client.module.home.contract.DeliverDonateRecordDetailContract;
import com.raldeto.mall.client.module.home.presenter.DeliverDonateRecordDetailPresenter;

/**
 * Transfer detail screen for the record passed to start().
 */
public class DeliverDonateRecordDetailActivity extends BaseMvpActivity<DeliverDonateRecordDetailPresenter> implements DeliverDonateRecordDetailContract.View {

    public static String tag = DeliverDonateRecordDetailActivity.class.getSimpleName();
    private DeliverDonateRecordBean mRecord;

    @Override
    public int setLayoutId() {
        return R.layout.activity_deliver_donate_record_detail;
    }

    @NonNull
    @Override
    public DeliverDonateRecordDetailPresenter createPresenter() {
        return new DeliverDonateRecordDetailPresenter(this);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // The key must match the one used in start(). Nothing here handles a missing record, so
        // bindData depends on this value being set.
        mRecord = (DeliverDonateRecordBean) intent.getSerializableExtra("record");
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("优待金转赠详情");
    }

    /**
     * Views are looked up by id on each call instead of being bound. The time uses the pattern
     * yyyy-MM-dd HH:mm:ss, and the status text is shown as the record supplies it.
     */
    @Override
    protected void bindData() {
        ((TextView) findViewById(R.id.tv_time)).setText(DateUtil.format(mRecord.payTime, "yyyy-MM-dd HH:mm:ss"));
        ((TextView) findViewById(R.id.tv_money)).setText(MoneyUtil.getMoneyYuan(mRecord.amount));
        ((TextView) findViewById(R.id.tv_desc)).setText(mRecord.title);
        ((TextView) findViewById(R.id.tv_state)).setText(mRecord.tradeStatusDesc);
    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Entry point for callers. It sends the record under the "record" key that handleIntent reads.
     */
    public static void start(Context context, DeliverDonateRecordBean record) {
        Intent starter = new Intent(context, DeliverDonateRecordDetailActivity.class);
        starter.putExtra("record", record);
        context.startActivity(starter);
    }
}
