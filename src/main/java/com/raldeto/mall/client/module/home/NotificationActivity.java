/*
 * Hosts NotificationFragment under a toolbar that has an up button. bindFragment creates and adds
 * the fragment, and createPresenter passes that same instance to NotificationPresenter. The
 * fragment must therefore exist before the presenter is created; otherwise the presenter gets
 * null.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.home.presenter.NotificationPresenter;

public class NotificationActivity extends BaseMvpActivity<NotificationPresenter> {


    public static String tag = NotificationActivity.class.getSimpleName();

    private NotificationFragment mFragment;

    @Override
    public int setLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    @NonNull
    public NotificationPresenter createPresenter() {
        return new NotificationPresenter(mFragment);
    }

    @Override
    protected void bindFragment() {
        this.mFragment = NotificationFragment.newInstance();
        // Added into R.id.content under this activity's tag.
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);

    }


    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setDisplayHomeAsUpEnabled(true).setTitle("通知");
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * Needs no extras, since the fragment takes no arguments.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, NotificationActivity.class);
        context.startActivity(starter);
    }
}
