/*
 * Binds each TradeDTO to one item_acquire_donate_record row, showing payTime as a yyyy-MM-dd date,
 * the title as the description and a signed amount.
 */
package com.raldeto.mall.client.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.common.util.DateUtil;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.home.bean.TradeDTO;

import java.util.Locale;

public class AcquireDonateRecordAdapter extends BaseQuickAdapter<TradeDTO> {
    public AcquireDonateRecordAdapter() {
        super(R.layout.item_acquire_donate_record, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TradeDTO item) {
        helper.setText(R.id.tv_time, DateUtil.format(item.payTime, "yyyy-MM-dd"));
        // The sign comes from inorout: true gives '+' and false gives '-'. It is placed before the
        // MoneyUtil.getMoneyYuan text of amount.
        helper.setText(R.id.tv_money, String.format(Locale.getDefault(), "%s%s", item.inorout ? "+" : "-", MoneyUtil.getMoneyYuan((int) item.amount)));
        helper.setText(R.id.tv_desc, item.title);
    }
}
