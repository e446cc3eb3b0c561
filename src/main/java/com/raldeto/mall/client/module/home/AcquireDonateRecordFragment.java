package com.raldeto.mall.client.module.home;

import android.support.annotation.NonNull;
import android.view.View;

import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.module.home.adapter.AcquireDonateRecordAdapter;
import com.raldeto.mall.client.module.home.bean.TradeDTO;
import com.raldeto.mall.client.module.home.contract.AcquireDonateRecordContract;

/**
 * A refreshable list of TradeDTO rows shown through AcquireDonateRecordAdapter. The presenter is
 * handed in through setPresenter, not created here.
 */
public class AcquireDonateRecordFragment extends BaseRefreshFragment<TradeDTO, AcquireDonateRecordAdapter,
        AcquireDonateRecordContract.Presenter> implements
        AcquireDonateRecordContract.View {
    /**
     * Holds AcquireDonateRecordActivity's simple name, so it equals
     * AcquireDonateRecordActivity.tag.
     */
    public static String tag = AcquireDonateRecordActivity.class.getSimpleName();
    public static AcquireDonateRecordFragment newInstance() {
        AcquireDonateRecordFragment fragment = new AcquireDonateRecordFragment();
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_acquire_donate_record;
    }

    @Override
    public void setPresenter(@NonNull AcquireDonateRecordContract.Presenter presenter) {
        // Keeps the presenter that was handed in, in the shared mPresenter field.
        mPresenter = presenter;
    }

    @Override
    protected AcquireDonateRecordAdapter createAdapter() {
        return new AcquireDonateRecordAdapter();
    }

    @Override
    protected void bindView(View mView) {
        super.bindView(mView);
    }

    @Override
    public RequestBuilder getRequestBuild(boolean b) {
        return null;
    }
}
