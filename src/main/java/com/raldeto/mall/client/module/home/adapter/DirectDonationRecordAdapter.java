/*
 * Supplies item_direct_donation_record rows for a list of DirectDonationRecordBean items. Passing
 * null data to the library constructor starts the adapter with an empty list until data is set.
 */
package com.raldeto.mall.client.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.home.bean.DirectDonationRecordBean;

public class DirectDonationRecordAdapter extends BaseQuickAdapter<DirectDonationRecordBean> {

    public DirectDonationRecordAdapter() {
        super(R.layout.item_direct_donation_record, null);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final DirectDonationRecordBean directDonationRecordBean) {

    }
}
