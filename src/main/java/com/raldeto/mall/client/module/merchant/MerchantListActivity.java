/*
 * Hosts the merchant list screen. start() puts the search criteria in the intent, handleIntent
 * reads them back, bindFragment adds a MerchantListFragment built from them, and createPresenter
 * hands that fragment to a new MerchantListPresenter. mFragment is assigned only in bindFragment,
 * so the presenter receives a non-null fragment only if bindFragment runs before createPresenter.
 */
package com.raldeto.mall.client.module.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.bean.MerchantListVo;
import com.raldeto.mall.client.module.merchant.presenter.MerchantListPresenter;

public class MerchantListActivity extends BaseMvpActivity<MerchantListPresenter> {

    public static String tag = MerchantListActivity.class.getSimpleName();

    private MerchantListFragment mFragment;

    MerchantListVo vo;

    @Override
    public int setLayoutId() {
        return R.layout.activity_merchant_list;
    }

    @NonNull
    @Override
    public MerchantListPresenter createPresenter() {

        return new MerchantListPresenter(mFragment);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        vo = intent.getParcelableExtra("merchantListVo");
    }

    @Override
    protected void bindFragment() {
        mFragment = MerchantListFragment.newInstance(vo);
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("门店");
    }

    @Override
    protected void bindData() {
    }

    @Override
    protected void bindEvent() {
    }

    /**
     * Entry point for this screen; the extra key must match the one handleIntent reads.
     */
    public static void start(Context context, MerchantListVo vo) {
        Intent starter = new Intent(context, MerchantListActivity.class);
        starter.putExtra("merchantListVo", vo);
        context.startActivity(starter);
    }
}
