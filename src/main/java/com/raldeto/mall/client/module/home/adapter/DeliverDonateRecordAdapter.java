/*
 * Binds each DeliverDonateRecordBean, a TradeDTO, to an item_deliver_donate_record row showing
 * payTime as yyyy-MM-dd, the MoneyUtil.getMoneyYuan text of amount and the title.
 */
package com.raldeto.mall.client.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.common.util.DateUtil;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.home.bean.DeliverDonateRecordBean;

public class DeliverDonateRecordAdapter extends BaseQuickAdapter<DeliverDonateRecordBean> {

    public DeliverDonateRecordAdapter() {
        super(R.layout.item_deliver_donate_record, null);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final DeliverDonateRecordBean deliverDonateRecordBean) {
        baseViewHolder.setText(R.id.tv_time, DateUtil.format(deliverDonateRecordBean.payTime, "yyyy-MM-dd"));
        // No '+' or '-' is added here, so inorout has no effect on the row.
        baseViewHolder.setText(R.id.tv_money, MoneyUtil.getMoneyYuan(deliverDonateRecordBean.amount));
        baseViewHolder.setText(R.id.tv_desc, deliverDonateRecordBean.title);
    }
}
