/*
 * A text and id pair used as a picker option. The picker shows text through getPickerViewText, and
 * id stays attached to whichever option is chosen.
 */
package com.raldeto.mall.client.module.basic.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class SimpleOption implements IPickerViewData {
    public String text;
    public String id;

    public SimpleOption(String text, String id) {
        this.text = text;
        this.id = id;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
