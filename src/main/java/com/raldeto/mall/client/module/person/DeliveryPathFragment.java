/*
 * Shows a delivery's tracking steps in a RecyclerView under a header with the courier details.
 * bindEvent builds the adapter and header, then bindData asks the presenter for data using the
 * delivery number set by the hosting activity. onRequestCallback fills both the list and the
 * header from the result, so bindEvent must have run before a result comes back.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpFragment;
import com.raldeto.mall.client.module.person.adapter.DeliveryPathAdapter;
import com.raldeto.mall.client.module.person.bean.DeliveryPathBean;
import com.raldeto.mall.client.module.person.bean.DeliveryResultBean;
import com.raldeto.mall.client.module.person.contract.DeliveryPathContract;
import com.raldeto.mall.client.widget.EmptyView;

import java.util.ArrayList;

public class DeliveryPathFragment extends BaseMvpFragment<DeliveryPathContract.Presenter> implements DeliveryPathContract.View {
    public static String tag = DeliveryPathActivity.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView      mRecyclerView;
    @BindView(R.id.emptyView)
    EmptyView         mEmptyView;

    DeliveryPathAdapter mAdapter;
    DeliveryPathHeader  mDeliveryHeader;
    String              mDeliveryNum;

    public static DeliveryPathFragment newInstance() {
        return new DeliveryPathFragment();
    }



    /**
     * Must be called before bindData, which sends this value to the presenter as is, null
     * included.
     */
    public void setDeliveryNum(String mDeliveryNum) {
        this.mDeliveryNum = mDeliveryNum;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_delivery_path;
    }

    @Override
    public void setPresenter(@NonNull DeliveryPathContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onRequestCallback(DeliveryResultBean resultBean, String msg) {
        // A null result means failure: only the message is shown, and the list and header keep
        // what they had.
        if(resultBean == null){
            showToast(msg);
        }else {
            // resultListDTO replaces the adapter's whole list, and the header is then updated from
            // the same result.
            refresh(resultBean.resultListDTO);
            mDeliveryHeader.refresh(resultBean);
        }
    }

    public void refresh(ArrayList<DeliveryPathBean> list) {
        mAdapter.setNewData(list);
    }


    @Override
    protected void bindData() {
        mPresenter.requestDeliveryData(mDeliveryNum);
    }

    @Override
    protected void bindEvent() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DeliveryPathAdapter();


        mDeliveryHeader = new DeliveryPathHeader(getContext());

        // The header is added once here as an adapter header, so it sits above the rows and stays
        // through each setNewData.
        mAdapter.addHeaderView(mDeliveryHeader);
        mRecyclerView.setAdapter(mAdapter);
    }

}
