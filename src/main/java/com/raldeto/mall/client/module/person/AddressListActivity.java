/*
 * Shows the user's delivery addresses and runs add, edit and delete through the presenter and
 * AddAddressActivity. The "choose" extra, read in handleIntent, sets the toolbar title and decides
 * whether tapping a row hands that address back to the caller. Loading goes from
 * presenter.requestAddress to refresh. Deletion goes from a confirmation dialog to
 * presenter.deleteAddress to notifyDelete. A RESULT_OK from the add or edit screen starts a fresh
 * load.
 */
package com.raldeto.mall.client.module.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.person.adapter.AddressAdapter;
import com.raldeto.mall.client.module.person.bean.AddressBean;
import com.raldeto.mall.client.module.person.contract.AddressListContract;
import com.raldeto.mall.client.module.person.presenter.AddressListPresenter;
import com.raldeto.mall.client.widget.DefaultDecoration;
import com.raldeto.mall.client.widget.dialog.DialogFactory;

import java.util.List;

/**
 * Delivery addresses: add, edit, delete. Started for a result, a tapped address is returned as
 * the Parcelable extra "address".
 */
public class AddressListActivity extends BaseMvpActivity<AddressListPresenter> implements AddressListContract.View, AddressAdapter.OnAddressClickListener {
    public static String tag = AddressListActivity.class.getSimpleName();
    /**
     * Request codes for the add and edit screens. onActivityResult does not tell them apart, so
     * RESULT_OK from either one reloads the list.
     */
    public static final int REQUEST_ADD = 1;
    public static final int REQUEST_EDIT = 2;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    AddressAdapter mAdapter;
    /**
     * True only when the screen was opened through startForResult. Otherwise it stays false and
     * row taps do nothing.
     */
    private boolean mIsChoose;

    public static void start(Context context) {
        Intent starter = new Intent(context, AddressListActivity.class);
        context.startActivity(starter);
    }

    /**
     * The caller gets RESULT_OK with the tapped AddressBean under "address". requestCode is the
     * caller's own value and is only passed through.
     */
    public static void startForResult(Activity context, int requestCode) {
        Intent starter = new Intent(context, AddressListActivity.class);
        starter.putExtra("choose", true);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // A missing extra reads as false, so a plain start opens management mode.
        mIsChoose = intent.getBooleanExtra("choose", false);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_address_list;
    }

    @NonNull
    @Override
    public AddressListPresenter createPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle(mIsChoose ? "选择收货地址" : "地址管理");
        // The adapter starts empty, and its listener is set before it is attached, so the first
        // bound rows can already report taps.
        mAdapter = new AddressAdapter();
        mAdapter.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DefaultDecoration(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void bindData() {
        // This is the first load. The presenter answers through refresh.
        mPresenter.requestAddress();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    public void refresh(List<AddressBean> list) {
        // Replaces the whole list, so a reload after an add or edit never stacks duplicate rows.
        mAdapter.setNewData(list);
    }

    @Override
    public void notifyDelete(int position) {
        // Removes by index, using the position captured when delete was tapped. That index points
        // at the right row only if the list has not changed since then.
        mAdapter.getData().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.add_btn)
    public void onClick() {
        // Opens the add screen for a result. Its RESULT_OK leads to a reload in onActivityResult.
        AddAddressActivity.startForChoose(this, REQUEST_ADD);
    }

    @Override
    public void onAddressClick(AddressBean addressBean) {
        // In management mode a row tap is ignored, and changes happen only through the edit and
        // delete buttons.
        if (mIsChoose) {
            Intent data = new Intent();
            data.putExtra("address", addressBean);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onEdit(AddressBean addressBean) {
        AddAddressActivity.startForEdit(this, addressBean, REQUEST_EDIT);
    }

    @Override
    public void onDelete(final int position, final AddressBean addressBean) {
        // The presenter is called only when the user confirms. Cancelling leaves the list
        // untouched.
        DialogFactory.getOkCancelDialog(this, "确定要删除吗？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteAddress(position, addressBean);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An added or edited address reloads the list.
        if (resultCode == RESULT_OK) {
            mPresenter.requestAddress();
        }
    }
}
