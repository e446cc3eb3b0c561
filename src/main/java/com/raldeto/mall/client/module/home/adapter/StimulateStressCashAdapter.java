/*
 * Binds each TradeDTO to an item_stimulate_stress_cash row with payTime, the
 * MoneyUtil.getMoneyYuan text of amount and the title.
 */
package com.raldeto.mall.client.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.common.util.DateUtil;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.home.bean.TradeDTO;

public class StimulateStressCashAdapter extends BaseQuickAdapter<TradeDTO> {

    public StimulateStressCashAdapter() {
        super(R.layout.item_stimulate_stress_cash, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TradeDTO item) {
        // Shows the time to the minute, finer than the date-only trade lists.
        helper.setText(R.id.tv_time, DateUtil.format(item.payTime, "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_money, MoneyUtil.getMoneyYuan((int) item.amount));
        helper.setText(R.id.tv_desc, item.title);
    }
}
