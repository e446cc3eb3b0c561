/*
 * Centres its text and, when the layout gives it none, fills in a fixed placeholder message; any
 * text set in XML is kept.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Centred "no data" note.
 */
public class EmptyView extends TextView {
    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (TextUtils.isEmpty(getText())) {
            setText("暂无数据");
        }
    }
}
