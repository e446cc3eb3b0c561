/*
 * Lists the four bottom tabs in display order. Each constant carries an index, a string resource
 * for its label, a drawable for its icon, and the fragment class the tab host uses when that tab
 * is chosen.
 */
package com.raldeto.mall.client.module.main;

import com.raldeto.mall.client.R;

public enum MainTab {

    HOME(0, R.string.home_page, R.drawable.tab_main_home, HomeFragment.class),

    MERCHANT(1, R.string.merchant_page, R.drawable.tab_main_merchant, MerchantFragment.class),

    MARKET(2, R.string.market_page, R.drawable.tab_main_market, MarketFragment.class),

    ME(3, R.string.mine_page, R.drawable.tab_main_person, PersonFragment.class);
    public int tabName;
    public int resIcon;
    public Class clazz;
    public int index;

    MainTab(int idx, int tabName, int resIcon, Class<?> clzz) {
        this.index = idx;
        this.tabName = tabName;
        this.resIcon = resIcon;
        this.clazz = clzz;
    }
}
