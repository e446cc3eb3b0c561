package com.raldeto.mall.client.db.city;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province (level 1), city (level 2) or district (level 3); letter is the initial of the name's
 * pinyin.
 */
public class City implements IPickerViewData {
    public String id;
    public String name;
    public String letter;
    public List<City> children;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
