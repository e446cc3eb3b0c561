/*
 * Binds each MyShoppingPeaBean to an item_my_shopping_pea row with its createdAt date as
 * yyyy-MM-dd and a signed amount.
 */
package com.raldeto.mall.client.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.common.util.DateUtil;
import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.home.bean.MyShoppingPeaBean;

import java.util.Locale;

public class MyShoppingPeaAdapter extends BaseQuickAdapter<MyShoppingPeaBean> {

    public MyShoppingPeaAdapter() {
        super(R.layout.item_my_shopping_pea, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyShoppingPeaBean item) {
        helper.setText(R.id.tv_time, DateUtil.format(item.createdAt, "yyyy-MM-dd"));
        // '+' when inorout is true, '-' otherwise, followed by the MoneyUtil.getMoneyYuan text.
        // Title, balance and ids are not shown.
        helper.setText(R.id.tv_money, String.format(Locale.getDefault(), "%s%s", item.inorout ? "+" : "-",MoneyUtil.getMoneyYuan((int) item.amount)));
    }
}
