/*
 * Builds the order list's tab header with one tab per order state, except the cancelled, refunded
 * and refunding states. mTabs is kept in the same order as the tabs, so a tab position indexes its
 * state. The fragment uses the header to select a tab by state and to map a selected position back
 * to a state.
 */
package com.raldeto.mall.client.module.person;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.module.person.bean.MyOrderTab;
import com.raldeto.mall.client.widget.DividerTabLayout;

import java.util.ArrayList;

public class MyOrderHeader extends LinearLayout {

    @BindView(R.id.tabLayout)
    DividerTabLayout mTabLayout;
    /**
     * Parallel to the tab positions: index i holds the state of tab i.
     */
    ArrayList<MyOrderTab> mTabs = new ArrayList<>();

    public MyOrderHeader(Context context) {
        super(context);
        inflate(context, R.layout.layout_my_order_header, this);
        ButterKnife.bind(this);
        ArrayList<MyOrderTab> notShowTabs = new ArrayList<>();
        notShowTabs.add(MyOrderTab.CANCELED);
        notShowTabs.add(MyOrderTab.REFUNDED);
        notShowTabs.add(MyOrderTab.REFUNDING);

        MyOrderTab[] tabs = MyOrderTab.values();
        for (int i = 0; i < tabs.length; i++) {
            if (!notShowTabs.contains(tabs[i])) {
                mTabLayout.addTab(mTabLayout.newTab()
                        .setText(tabs[i].title));
                this.mTabs.add(tabs[i]);
            }
        }


    }

    public void setStateSelected(int state) {
        // Selects the first tab whose state matches; an unknown state leaves the current selection
        // unchanged.
        for (int i = 0; i < mTabs.size(); i++) {
            if (mTabs.get(i).status == state) {
                mTabLayout.getTabAt(i).select();
                break;
            }
        }
    }

    public int getStateByPosition(int position) {
        // A position outside the shown tabs throws, as ArrayList.get does.
        return mTabs.get(position).status;
    }

    public void setTabChangeListener(TabLayout.OnTabSelectedListener tabChangeListener) {
        mTabLayout.addOnTabSelectedListener(tabChangeListener);
    }
}
