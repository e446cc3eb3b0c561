/*
 * Shows a merchant's store introduction, parsed as HTML, in a single text view. The detail bean
 * comes from the arguments that newInstance sets, and bindData relies on bindView having found the
 * text view first.
 */
package com.raldeto.mall.client.module.merchant;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseFragment;
import com.raldeto.mall.client.module.main.bean.MerchantDetailBean;

public class MerchantIntroduceFragment extends BaseFragment {

    private TextView mTvIntroduce;
    private MerchantDetailBean mMerchantDetail;

    /**
     * The "merchantDetail" key must match the one bindData reads.
     */
    public static MerchantIntroduceFragment newInstance(MerchantDetailBean merchantDetailBean) {
        Bundle args = new Bundle();
        args.putParcelable("merchantDetail", merchantDetailBean);
        MerchantIntroduceFragment fragment = new MerchantIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindEvent() {
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        mTvIntroduce = view.findViewById(R.id.tv_merchant_introduce);
    }

    @Override
    protected void bindData() {
        mMerchantDetail = getArguments().getParcelable("merchantDetail");
        // A missing bean or an empty introduction leaves the text view as the layout defines it.
        if (mMerchantDetail != null && !TextUtils.isEmpty(mMerchantDetail.storeIntroduce)) {
            mTvIntroduce.setText(Html.fromHtml(mMerchantDetail.storeIntroduce));
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_merchant_introduce;
    }
}
