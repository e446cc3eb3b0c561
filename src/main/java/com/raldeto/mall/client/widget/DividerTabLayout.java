/*
 * At construction, sets a middle divider drawable with 12 dp padding on the TabLayout's own tab
 * strip.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.raldeto.common.util.UIUtil;
import com.raldeto.mall.client.R;

/**
 * TabLayout with a thin divider between the tabs.
 */
public class DividerTabLayout extends TabLayout {
    public DividerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Relies on the first child of TabLayout being the LinearLayout that holds the tabs; any
        // other child type throws ClassCastException here.
        LinearLayout strip = (LinearLayout) getChildAt(0);
        strip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        strip.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.tab_divider));
        strip.setDividerPadding(UIUtil.dp2px(context, 12));
    }
}
