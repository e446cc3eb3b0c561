/*
 * Dropdown list of cities with one selected row. Each new data set gets a 全城 entry at position 0,
 * which becomes the selection. Rows show the selection through the row view's selected state.
 */
package com.raldeto.mall.client.module.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.db.city.City;

import java.util.List;

/**
 * 下拉菜单适配器
 */

public class MerchantDropDownAdapter extends BaseQuickAdapter<City> {
    /**
     * Selected position, which stays -1 until setNewData runs.
     */
    private int index = -1;

    public MerchantDropDownAdapter() {
        super(R.layout.item_merchant_drop_down, null);

    }

    @Override
    public void setNewData(List<City> data) {
        City city = new City();
        city.name = "全城";
        // Inserts into the caller's own list, so that list must be non-null and modifiable, and it
        // grows by one.
        data.add(0, city);
        index = 0;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        // Compares against the adapter position, so the index counts the 全城 entry as position 0.
        helper.getConvertView().setSelected(index == helper.getAdapterPosition());
        helper.setText(R.id.text, item.name);
    }

    /**
     * 设置选中的item
     */
    public void setSelectedIndex(int index) {
        int oldIndex = this.index;
        this.index = index;
        // Both rows are refreshed so the old one drops its selected state and the new one gains
        // it.
        notifyItemChanged(oldIndex);//先刷新老的item
        notifyItemChanged(index);//再刷新需要选中的item
    }

    public int getSelectedIndex() {
        return index;
    }

}
