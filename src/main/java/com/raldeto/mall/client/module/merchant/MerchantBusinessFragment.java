/*
 * Shows a merchant's business text in a fragment. newInstance stores the MerchantDetailBean under
 * the "merchantDetail" argument key, and bindData reads it back and sets it on the text view that
 * bindView found, so bindView has to run first.
 */
package com.raldeto.mall.client.module.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseFragment;
import com.raldeto.mall.client.module.main.bean.MerchantDetailBean;

public class MerchantBusinessFragment extends BaseFragment {


    private MerchantDetailBean mMerchantDetail;
    private TextView mTvBusiness;

    public static MerchantBusinessFragment newInstance(MerchantDetailBean merchantDetailBean) {
        Bundle args = new Bundle();
        args.putParcelable("merchantDetail", merchantDetailBean);
        MerchantBusinessFragment fragment = new MerchantBusinessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        mTvBusiness = view.findViewById(R.id.tv_merchant_business);
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void bindData() {
        mMerchantDetail = getArguments().getParcelable("merchantDetail");

        // A missing bean leaves the text view with its layout default.
        if (mMerchantDetail != null) {
            mTvBusiness.setText(mMerchantDetail.business);
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_merchant_business;
    }
}
