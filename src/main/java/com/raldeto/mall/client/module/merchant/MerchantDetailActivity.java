/*
 * Hosts MerchantDetailFragment for the merchant passed in the "merchant" extra. handleIntent reads
 * the extra into superMerchant, and bindFragment needs it to create and add the fragment under
 * this class's tag. createPresenter hands the presenter whatever mFragment holds at that moment,
 * so it gets the fragment only if bindFragment has already run.
 */
package com.raldeto.mall.client.module.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.merchant.presenter.MerchantDetailPresenter;

public class MerchantDetailActivity extends BaseMvpActivity<MerchantDetailPresenter> {
    public static String tag = MerchantDetailActivity.class.getSimpleName();
    private MerchantBean superMerchant;
    private MerchantDetailFragment mFragment;


    @Override
    public int setLayoutId() {
        return R.layout.activity_merchant_detail;
    }

    @NonNull
    @Override
    public MerchantDetailPresenter createPresenter() {
        // mFragment is null until bindFragment assigns it, so the presenter receives the fragment
        // only when it is created after that call.
        return new MerchantDetailPresenter(mFragment);
    }

    @Override
    protected void bindFragment() {
        mFragment = MerchantDetailFragment.newInstance(superMerchant);
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        superMerchant = intent.getParcelableExtra("merchant");
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setDisplayHomeAsUpEnabled(true).setTitle("商家详情");
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }


    /**
     * The merchant goes in as a Parcelable extra under "merchant", the same key handleIntent
     * reads.
     */
    public static void start(Context context, MerchantBean merchant) {
        Intent starter = new Intent(context, MerchantDetailActivity.class);
        starter.putExtra("merchant", merchant);
        context.startActivity(starter);
    }
}
