package com.raldeto.mall.client.base;

import android.support.annotation.NonNull;

import com.raldeto.mall.client.base.inte.IPresenter;

/**
 * The presenter is set in bindMvp by the fragment itself, or handed in through setPresenter.
 */
public abstract class BaseMvpFragment<P extends IPresenter> extends BaseFragment {
    protected P mPresenter;

    public void setPresenter(@NonNull P presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void bindMvp() {
        if (mPresenter != null) mPresenter.onAttach();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) mPresenter.onDetach();
        super.onDestroy();
    }
}
