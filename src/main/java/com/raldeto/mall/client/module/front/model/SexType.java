/*
 * Sex options for a picker, each a display label with the code MALE 1 or FEMALE 2.
 */
package com.raldeto.mall.client.module.front.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class SexType implements IPickerViewData {
    public static final int MALE = 1;
    public static final int FEMALE = 2;

    public String title;
    public int type;

    public SexType(String title, int type) {
        this.title = title;
        this.type = type;
    }

    /**
     * Returns a new two-item list on each call with male first, so index 0 maps to code 1.
     */
    public static List<SexType> createSexTypes() {
        List<SexType> categories = new ArrayList<>(2);
        categories.add(new SexType("男", MALE));
        categories.add(new SexType("女", FEMALE));
        return categories;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
