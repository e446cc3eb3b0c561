/*
 * Shows a modal popup list 120 dp wide, aligned to the end edge of its anchor, whose rows are the
 * strings that each item's getContent returns, in list order.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import com.raldeto.common.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup list below its anchor's end, one row per item's content.
 */
public class DropDownMenuWindow<T extends DropDownMenuWindow.ItemDelegate> extends ListPopupWindow {
    private Context mContext;

    public DropDownMenuWindow(Context context) {
        super(context);
        mContext = context;
        setModal(true);
        setWidth(UIUtil.dp2px(context, 120));
        setDropDownGravity(Gravity.END);
    }

    /**
     * Builds a new adapter on each call, so row n shows the text of data.get(n) and a clicked
     * row's position maps back to the same index in data.
     */
    public void setData(List<T> data) {
        List<String> items = new ArrayList<>();
        for (T item : data) {
            items.add(item.getContent());
        }
        setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
    }

    public interface ItemDelegate {
        String getContent();
    }
}
