/*
 * Offers a fixed list of banks, then returns the tapped one to the caller and closes. Nothing is
 * loaded from the network. BankTypeAdapter fills itself from BankType.values(), and bindData and
 * bindEvent are empty. The activity is both the View for its presenter and the adapter's click
 * listener.
 */
package com.raldeto.mall.client.module.person;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.person.adapter.BankTypeAdapter;
import com.raldeto.mall.client.module.person.bean.BankType;
import com.raldeto.mall.client.module.person.contract.BankCardTypeContract;
import com.raldeto.mall.client.module.person.presenter.BankCardTypePresenter;
import com.raldeto.mall.client.widget.DefaultDecoration;

/**
 * Bank picker; the tapped bank is returned as the Serializable extra "type".
 */
public class BankCardTypeActivity extends BaseMvpActivity<BankCardTypePresenter> implements BankCardTypeContract.View, BankTypeAdapter.OnBankTypeClickListener {
    public static String tag = BankCardTypeActivity.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * This class offers only this starter, so it expects to be opened for a result.
     */
    public static void startForResult(Activity context, int requestCode) {
        Intent starter = new Intent(context, BankCardTypeActivity.class);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_bank_card_type;
    }

    @NonNull
    @Override
    public BankCardTypePresenter createPresenter() {
        return new BankCardTypePresenter(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("选择银行");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultDecoration(this));
        // The activity is passed in as the click listener when the adapter is built. The rows come
        // from the enum, so no later data call is needed.
        mRecyclerView.setAdapter(new BankTypeAdapter(this));
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void onBankTypeClick(BankType bankType) {
        // Each tap ends the screen at once with RESULT_OK. Backing out instead leaves the caller
        // with no data and Android's default cancelled result.
        Intent data = new Intent();
        data.putExtra("type", bankType);
        setResult(RESULT_OK, data);
        finish();
    }
}
