package com.raldeto.mall.client.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.home.bean.DeliverDonateRecordBean;

/**
 * Row adapter for item_deliver_donate_record. A null data list starts it with an empty list.
 */
public class DeliverDonateRecordAdapter extends BaseQuickAdapter<DeliverDonateRecordBean> {

    public DeliverDonateRecordAdapter() {
        super(R.layout.item_deliver_donate_record, null);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final DeliverDonateRecordBean deliverDonateRecordBean) {

    }
}
