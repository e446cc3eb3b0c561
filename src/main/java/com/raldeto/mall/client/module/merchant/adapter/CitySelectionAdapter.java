/*
 * Shows each City's name in an item_city_selection row, and maps an index letter to the position
 * of the first city whose letter field equals it.
 */
package com.raldeto.mall.client.module.merchant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.db.city.City;

import java.util.List;

public class CitySelectionAdapter extends BaseQuickAdapter<City> {
    public CitySelectionAdapter() {
        super(R.layout.item_city_selection, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.text, item.name);
    }

    /**
     * Keeps the last matched position across calls and starts at 0.
     */
    private int index = 0;

    /**
     * A null letter or a letter with no match returns the previous match, or 0 before any match
     * has been found.
     */
    public int getSelectionPosition(String letter) {
        if (letter != null) {
            List<City> data = getData();
            for (int i = 0; i < data.size(); i++) {
                City city = data.get(i);
                if (letter.equals(city.letter)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }
}
