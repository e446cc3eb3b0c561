/*
 * Hosts RecommendRecordFragment in R.id.content and builds a RecommendRecordPresenter with that
 * fragment as its view. createPresenter reads mFragment, which bindFragment sets, so the presenter
 * gets a view only if bindFragment has already run. The screen itself sets only the toolbar title.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.presenter.RecommendRecordPresenter;

public class RecommendRecordActivity extends BaseMvpActivity<RecommendRecordPresenter> {
    public static String tag = RecommendRecordActivity.class.getSimpleName();
    private RecommendRecordFragment mFragment;

    @Override
    public int setLayoutId() {
        return R.layout.activity_recommend_record;
    }

    @Override
    @NonNull
    public RecommendRecordPresenter createPresenter() {
        // Passes the hosted fragment as the presenter's view, not this activity.
        return new RecommendRecordPresenter(mFragment);
    }

    @Override
    protected void bindFragment() {
        mFragment = RecommendRecordFragment.newInstance();
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("推荐记录");
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Opened from RecommendActivity's menu; needs no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RecommendRecordActivity.class);
        context.startActivity(starter);
    }

}
