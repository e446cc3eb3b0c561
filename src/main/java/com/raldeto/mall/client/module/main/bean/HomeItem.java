/*
 * Describes one home-screen entry as a string resource for its title, a drawable resource for its
 * icon, and one of the TYPE_ constants.
 */
package com.raldeto.mall.client.module.main.bean;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class HomeItem {

    /**
     * The type values 0 to 6 are distinct but are not declared in numeric order, so compare
     * against the constants rather than their positions.
     */
    public static final int TYPE_STRESS_MONEY = 1;
    public static final int TYPE_VERTICAL_DONATION = 3;
    public static final int TYPE_RED_STAR = 0;
    public static final int TYPE_RECOMMEND = 2;
    public static final int TYPE_TRADE_IN = 4;
    public static final int TYPE_PRESENTED = 5;
    public static final int TYPE_MY_PEA = 6;

    @StringRes
    public int title;
    @DrawableRes
    public int icon;
    public int type;

    public HomeItem(int title, int icon, int type) {
        this.title = title;
        this.icon = icon;
        this.type = type;
    }
}
