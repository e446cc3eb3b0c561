/*
 * Supplies item_notification_simple rows for a list of NotificationBean items. The adapter starts
 * with an empty list and receives rows through its data setters.
 */
package com.raldeto.mall.client.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.home.bean.NotificationBean;

public class NotificationAdapter extends BaseQuickAdapter<NotificationBean> {

    public NotificationAdapter() {
        super(R.layout.item_notification_simple, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NotificationBean item) {
        
    }
}
