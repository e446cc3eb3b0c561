/*
 * Screen with a total amount at the top and three tabs, each a StimulateStressCashFragment list
 * for roles 2, 3 and 4. start() puts the total in as a long extra. bindView formats that total
 * into mTvMerchantStressMoney and links the ViewPager to the tab layout through InnerPageAdapter.
 * The presenter is created here, but bindData and bindEvent do no work.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.raldeto.common.util.MoneyUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.contract.StimulateStressCashContract;
import com.raldeto.mall.client.module.home.presenter.StimulateStressCashPresenter;
import com.raldeto.mall.client.widget.DividerTabLayout;

public class StimulateStressCashActivity extends BaseMvpActivity<StimulateStressCashPresenter> implements StimulateStressCashContract.View {

    public static String tag = StimulateStressCashActivity.class.getSimpleName();
    @BindView(R.id.tv_merchant_stress_money)
    TextView mTvMerchantStressMoney;
    @BindView(R.id.tv_market_stress_money)
    TextView mTvMarketStressMoney;
    @BindView(R.id.tabLayout)
    DividerTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private InnerPageAdapter mAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_stimulate_stress_cash;
    }

    @NonNull
    @Override
    public StimulateStressCashPresenter createPresenter() {
        return new StimulateStressCashPresenter(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("分红优待金");
        // The pager gets its adapter before the tab layout is linked to it, so the tabs are built
        // from the adapter's three pages and titles.
        mAdapter = new InnerPageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 3 covers all three pages, so each tab fragment stays alive once created
        // instead of being destroyed when the user moves two tabs away.
        mViewPager.setOffscreenPageLimit(3);
        // Opens on the middle tab, which is the role 3 list.
        mViewPager.setCurrentItem(1);
        if (getIntent() != null) {
            // The extra is read as a long and cast to int before formatting; with no "total" extra
            // the default 0 is shown.
            mTvMerchantStressMoney.setText(MoneyUtil.getMoneyYuan((int) getIntent().getLongExtra("total", 0)));
        }
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Pairs with bindView, which reads the same "total" key from the intent.
     */
    public static void start(Context context, long total) {
        Intent starter = new Intent(context, StimulateStressCashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("total", total);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * Maps positions 0, 1 and 2 to roles 2, 3 and 4 and to three fixed titles. Any other position
     * would give a null fragment or title, and getCount of 3 keeps the pager from asking for one.
     * Being static, it holds no reference to the activity.
     */
    private static class InnerPageAdapter extends FragmentPagerAdapter {

        public InnerPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = StimulateStressCashFragment.newInstance(2);
                    break;
                case 1:
                    fragment = StimulateStressCashFragment.newInstance(3);
                    break;
                case 2:
                    fragment = StimulateStressCashFragment.newInstance(4);
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case 0:
                    title = "一级商家";
                    break;
                case 1:
                    title = "二级商家";
                    break;
                case 2:
                    title = "三级商家";
                    break;
            }
            return title;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
