/*
 * Certificate kinds offered in a picker: each entry pairs a display label with a numeric type
 * code, and the picker reads the label through getPickerViewText.
 */
package com.raldeto.mall.client.module.front.model;

import android.os.Message;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class CerificateType implements IPickerViewData {
    /**
     * Type codes run from 1 to 6 in the same order in which createCerificateTypes adds them.
     */
    public static final int TYPE_CHINA_ID = 1;
    public static final int TYPE_OUTSIDE_ID = 2;
    public static final int TYPE_GA_PASSPORT = 3;//港澳通行证
    private static final int TYPE_TW_PASSPORT = 4;//台湾通行证
    public static final int TYPE_HK_ID = 5;
    public static final int TYPE_TW_ID = 6;
    public String title;
    public int type;

    public CerificateType(String title, int type) {
        this.title = title;
        this.type = type;
    }

    /**
     * Builds a fresh list on each call, so callers may change it freely; index 0 is the mainland
     * ID card with code 1.
     */
    public static List<CerificateType> createCerificateTypes() {
        List<CerificateType> categories = new ArrayList<>();
        categories.add(new CerificateType("大陆身份证", TYPE_CHINA_ID));
        categories.add(new CerificateType("护照", TYPE_OUTSIDE_ID));
        categories.add(new CerificateType("港澳通行证", TYPE_GA_PASSPORT));
        categories.add(new CerificateType("台湾通行证", TYPE_TW_PASSPORT));
        categories.add(new CerificateType("香港身份证", TYPE_HK_ID));
        categories.add(new CerificateType("台湾身份证", TYPE_TW_ID));
        Message message = Message.obtain();
        return categories;
    }

    @Override
    public String getPickerViewText() {
        return title;
    }
}
