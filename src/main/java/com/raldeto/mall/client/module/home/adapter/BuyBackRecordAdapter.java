/*
 * Binds each BuyBackRecord to an item_shopping_consumed row with its creation time to the minute,
 * a total prefixed with ￥ and a status label from Constant.mappingWithdraw(withdrawStatus).
 */
package com.raldeto.mall.client.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.common.util.DateUtil;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.home.bean.BuyBackRecord;
import com.raldeto.mall.client.util.Constant;

public class BuyBackRecordAdapter extends BaseQuickAdapter<BuyBackRecord> {

    public BuyBackRecordAdapter() {
        super(R.layout.item_shopping_consumed, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BuyBackRecord item) {
        helper.setText(R.id.tv_time, DateUtil.format(item.createdAt, "yyyy-MM-dd HH:mm"));
        try {
            // The total shown is amount plus poundage plus otherAmount, summed as longs before
            // formatting. If formatting throws NumberFormatException, only the money text is
            // skipped and the state is still set.
            helper.setText(R.id.tv_money, String.format("￥%s", MoneyUtil.getMoneyYuan(item.amount + item.poundage + item.otherAmount)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_state, Constant.mappingWithdraw(item.withdrawStatus));
    }
}
