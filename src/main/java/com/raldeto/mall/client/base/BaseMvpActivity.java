/*
 * Activity base that creates its presenter through createPresenter when BaseActivity binds MVP,
 * attaches it at once, and detaches it before the activity is destroyed.
 */
package com.raldeto.mall.client.base;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.inte.IPresenter;

public abstract class BaseMvpActivity<P extends IPresenter> extends BaseActivity {
    protected P mPresenter;

    @NonNull
    public abstract P createPresenter();

    @Override
    protected void bindMVP() {
        mPresenter = createPresenter();
        mPresenter.onAttach();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) mPresenter.onDetach();
        super.onDestroy();
    }
}
