/*
 * Hosts DirectDonationRecordFragment and passes it the cumulative donation total taken from the
 * launching intent. handleIntent reads the total, and bindFragment creates and adds the fragment
 * with it. createPresenter wires the presenter to that fragment, so it relies on bindFragment
 * having run first; otherwise the presenter receives null.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.presenter.DirectDonationRecordPresenter;

public class DirectDonationRecordActivity extends BaseMvpActivity<DirectDonationRecordPresenter> {

    public static String tag = DirectDonationRecordActivity.class.getSimpleName();
    private DirectDonationRecordFragment mFragment;
    private long total;  //累计捐赠额

    @Override
    public int setLayoutId() {
        return R.layout.activity_direct_donation_record;
    }

    @Override
    @NonNull
    public DirectDonationRecordPresenter createPresenter() {
        return new DirectDonationRecordPresenter(mFragment);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        if (intent != null) {
            // Falls back to the field's current value, 0, when the extra is absent.
            total = intent.getLongExtra("total", total);
        }
    }

    @Override
    protected void bindFragment() {
        mFragment = DirectDonationRecordFragment.newInstance(total);
        // Added into R.id.content under this activity's tag.
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("累计公益捐赠");
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Writes total under the key that handleIntent reads.
     */
    public static void start(Context context, long total) {
        Intent starter = new Intent(context, DirectDonationRecordActivity.class);
        starter.putExtra("total", total);
        context.startActivity(starter);
    }
}
