/*
 * Base for fragments. onAttach keeps the host context and activity. onCreateView inflates
 * setLayoutId, binds views, runs the hooks in order and registers with EventBus when a public
 * @Subscribe method exists. onDestroyView unregisters, so the subscription follows the view's
 * lifetime, which can repeat while the fragment stays on the back stack. The loading calls forward
 * to the host only when it is a BaseActivity.
 */
package com.raldeto.mall.client.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldeto.common.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * onCreateView inflates, binds, then runs bindView, bindMvp, bindData and bindEvent. The loading
 * dialog is the host activity's.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        bindView(view);
        bindMvp();
        bindData();
        bindEvent();
        if (BaseActivity.hasSubscriber(this)) EventBus.getDefault().register(this);
        return view;
    }

    protected abstract int setLayoutId();

    protected void bindView(View view) {
    }

    protected void bindMvp() {
    }

    protected abstract void bindData();

    protected abstract void bindEvent();

    public void showToast(String msg) {
        // Uses the context stored in onAttach.
        ToastUtil.show(mContext, msg);
    }

    public void showLoading(String msg) {
        // When detached, getActivity is null, the instanceof test fails, and nothing happens.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showLoading(msg);
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideLoading();
    }

    public void showProgress() {
        showLoading(null);
    }

    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        // Checked first because onCreateView registers only classes that have subscriber methods.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
