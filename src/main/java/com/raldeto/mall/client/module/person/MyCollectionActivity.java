/*
 * Hosts MyCollectionFragment for the user's favorites. bindFragment adds it to R.id.content, the
 * presenter is constructed around that fragment as its view, and the toolbar title is set after
 * the base view binding. No extras are read and the data and event hooks are empty, so all loading
 * is left to the fragment.
 */
package com.raldeto.mall.client.module.person;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.person.presenter.MyCollectionPresenter;

public class MyCollectionActivity extends BaseMvpActivity<MyCollectionPresenter> {
    public static String tag = MyCollectionActivity.class.getSimpleName();
    private MyCollectionFragment mFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyCollectionActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_collection;
    }

    @NonNull
    @Override
    public MyCollectionPresenter createPresenter() {
        // Receives mFragment, which stays null until bindFragment has run.
        return new MyCollectionPresenter(mFragment);
    }

    @Override
    protected void bindFragment() {
        mFragment = new MyCollectionFragment();
        FragmentUtil.addFragment(this,mFragment,R.id.content,tag);
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("我的收藏");
    }
}
