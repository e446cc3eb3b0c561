/*
 * Hosts three tabbed pages of red star details and a toolbar filter that passes the chosen status
 * to those pages. bindView creates the listener list and the pager, bindData builds the four-entry
 * filter window anchored to the toolbar, and selecting an options menu item opens that window.
 * Pages register themselves through addOnMoreItemClickListener. Each selection is handed to every
 * registered listener before the window closes.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.bean.RedStarMenu;
import com.raldeto.mall.client.module.home.contract.RedStarDetailContract;
import com.raldeto.mall.client.module.home.presenter.RedStarDetailPresenter;
import com.raldeto.mall.client.widget.DividerTabLayout;
import com.raldeto.mall.client.widget.DropDownMenuWindow;

import java.util.ArrayList;
import java.util.List;

public class RedStarDetailActivity extends BaseMvpActivity<RedStarDetailPresenter> implements RedStarDetailContract.View {
    public static String tag = RedStarDetailActivity.class.getSimpleName();
    @BindView(R.id.tabLayout)
    DividerTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Created in bindView; until then add and remove calls are dropped by their null checks.
     */
    private List<OnMoreItemClickListener> mListeners;
    private DropDownMenuWindow dropDownMenuWindow;

    private ViewPagerAdapter mAdapter;


    @Override
    public int setLayoutId() {
        return R.layout.activity_red_star_detail;
    }

    @NonNull
    @Override
    public RedStarDetailPresenter createPresenter() {
        return new RedStarDetailPresenter(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        mListeners = new ArrayList<>();
        getToolBarX().setTitle("我的红星");

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Opens on the middle tab, whose page is built with type 3; with a limit of 3 and only 3
        // pages, every page is kept once created instead of being destroyed when swiped away.
        mViewPager.setCurrentItem(1);
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void bindData() {
        //添加筛选条件
        final List<RedStarMenu> list = new ArrayList<>();
        // The index of each entry becomes the pages' status filter, and the pages treat index 0 as
        // no filter.
        list.add(new RedStarMenu(0, "全部"));
        list.add(new RedStarMenu(1, "正常"));
        list.add(new RedStarMenu(2, "已完成"));
        list.add(new RedStarMenu(3, "冻结"));

        dropDownMenuWindow = new DropDownMenuWindow<>(this);
        dropDownMenuWindow.setData(list);
        dropDownMenuWindow.setAnchorView(getToolBarX().getToolbar());

        dropDownMenuWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (OnMoreItemClickListener listener : mListeners) {
                    // list is captured as final, so position maps straight to the entry shown in
                    // that row.
                    listener.onItemClick(list.get(position));
                }

                dropDownMenuWindow.dismiss();
            }
        });
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_simple_layout, menu);
        //设置筛选标题
        menu.findItem(R.id.menu_more).setIcon(null).setTitle("筛选");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the filter window for whichever item is selected, then still lets the base class
        // handle that item.
        dropDownMenuWindow.show();
        return super.onOptionsItemSelected(item);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RedStarDetailActivity.class);
        context.startActivity(starter);
    }

    public interface OnMoreItemClickListener {
        void onItemClick(RedStarMenu menu);
    }

    /**
     * Duplicates are ignored, so a page registered both on attach and on being shown is notified
     * once per selection.
     */
    public void addOnMoreItemClickListener(OnMoreItemClickListener onMoreItemClickListener) {
        if (mListeners != null && !mListeners.contains(onMoreItemClickListener)) {
            mListeners.add(onMoreItemClickListener);
        }
    }

    public void removeMoreListener(OnMoreItemClickListener listener) {
        if (mListeners != null && mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }


    /**
     * Builds pages on demand: positions 0, 1 and 2 map to detail pages of type 2, 3 and 4, in the
     * same order as the titles in getPageTitle, and any other position yields null.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            RedStarDetailFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = RedStarDetailFragment.newInstance(2);
                    break;
                case 1:
                    fragment = RedStarDetailFragment.newInstance(3);
                    break;
                case 2:
                    fragment = RedStarDetailFragment.newInstance(4);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String text = null;
            switch (position) {
                case 0:
                    text = "一级商家";
                    break;
                case 1:
                    text = "二级商家";
                    break;
                case 2:
                    text = "三级商家";
                    break;
            }
            return text;
        }
    }
}
