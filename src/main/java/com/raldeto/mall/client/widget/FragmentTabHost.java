/*
 * Links each tab of a TabHost to a fragment class. The tab's own content is an empty placeholder
 * view, while the real fragment is added into the container the first time its tab is selected and
 * is only hidden or shown after that. setup must run before addTab, because addTab reads the
 * fragment manager. This class stays the TabHost's real change listener; a listener set from
 * outside is stored and told of the change after the fragment transaction is committed.
 */
package com.raldeto.mall.client.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * TabHost whose tabs are fragments in one container; switching tabs hides and shows them, so
 * each fragment keeps its views and gets onHiddenChanged. The layout holds a TabWidget
 * (@android:id/tabs) and a FrameLayout (@android:id/tabcontent).
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private OnTabChangeListener mOnTabChangeListener;

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, @IdRes int containerId) {
        setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        // Registers with the superclass directly, since the override below only stores the outside
        // listener.
        super.setOnTabChangedListener(this);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener l) {
        mOnTabChangeListener = l;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(mContext);
            }
        });
        TabInfo info = new TabInfo();
        info.tag = tabSpec.getTag();
        info.clss = clss;
        info.args = args;
        // Picks up a fragment the manager already holds under this tag, such as one restored after
        // recreation, so onTabChanged shows it instead of adding a second copy.
        info.fragment = mFragmentManager.findFragmentByTag(info.tag);
        // Must be recorded before addTab(tabSpec): TabHost selects the first tab added, which
        // calls onTabChanged, and that method looks the tab up in mTabs.
        mTabs.add(info);
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // In one transaction the selected tab's fragment is created or shown and every other
        // fragment already created is hidden; tabs never opened stay without a fragment.
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                if (tab.fragment == null) {
                    tab.fragment = Fragment.instantiate(mContext, tab.clss.getName(), tab.args);
                    ft.add(mContainerId, tab.fragment, tab.tag);
                } else {
                    ft.show(tab.fragment);
                }
            } else if (tab.fragment != null) {
                ft.hide(tab.fragment);
            }
        }
        ft.commit();
        if (mOnTabChangeListener != null) {
            mOnTabChangeListener.onTabChanged(tabId);
        }
    }

    private static class TabInfo {
        String tag;
        Class<?> clss;
        Bundle args;
        Fragment fragment;
    }
}
