/*
 * Hosts RecommendConsumedStressCashFragment and passes it the "total" amount carried by the
 * launching intent. start puts the total in the intent, handleIntent reads it back, and
 * bindFragment hands it to the fragment, so handleIntent has to run before bindFragment. Apart
 * from the toolbar title, this screen binds nothing itself and leaves loading to the fragment.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.contract.RecommendConsumedStressCashContract;
import com.raldeto.mall.client.module.home.presenter.RecommendConsumedStressCashPresenter;

/**
 * desc:推荐消费激励
 */

public class RecommendConsumedStressCashActivity extends BaseMvpActivity<RecommendConsumedStressCashPresenter> implements RecommendConsumedStressCashContract.View {
    /**
     * Tag under which the fragment is added into R.id.content.
     */
    public static String tag = RecommendRecordActivity.class.getSimpleName();
    private RecommendConsumedStressCashFragment mFragment;
    private long total;

    @Override
    public int setLayoutId() {
        return R.layout.activity_recommend_consumed_stress_cash;
    }

    @Override
    @NonNull
    public RecommendConsumedStressCashPresenter createPresenter() {
        return new RecommendConsumedStressCashPresenter(this);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        if (intent != null) {
            // A missing extra leaves total at 0, which the fragment then shows as its header
            // amount.
            total = intent.getLongExtra("total", 0L);
        }
    }

    @Override
    protected void bindFragment() {
        // Reads the total that handleIntent stored; if this ran earlier, the fragment would get 0.
        mFragment = RecommendConsumedStressCashFragment.newInstance(total);
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("推荐消费分红");
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * total is the amount the fragment shows in its header; the "total" key must match the one
     * handleIntent reads.
     */
    public static void start(Context context,long total) {
        Intent starter = new Intent(context, RecommendConsumedStressCashActivity.class);
        starter.putExtra("total",total);
        context.startActivity(starter);
    }
}
