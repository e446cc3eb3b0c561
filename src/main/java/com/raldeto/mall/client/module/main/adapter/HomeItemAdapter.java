/*
 * Binds each HomeItem to an item_home row, putting its icon resource in the image view and its
 * title, a string resource id, in the text view.
 */
package com.raldeto.mall.client.module.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.main.bean.HomeItem;

/**
 * Home shortcut grid: one icon and title per HomeItem.
 */
public class HomeItemAdapter extends BaseQuickAdapter<HomeItem> {
    public HomeItemAdapter() {
        // No initial list is given here; rows come from data set on the adapter later.
        super(R.layout.item_home, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItem item) {
        helper.setImageResource(R.id.imageView, item.icon);
        // The title is resolved through mContext because it holds a string resource id, not text.
        helper.setText(R.id.textView, mContext.getString(item.title));
    }
}
