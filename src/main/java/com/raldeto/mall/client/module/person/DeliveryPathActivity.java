/*
 * Hosts DeliveryPathFragment to show a parcel's tracking path. The delivery number arrives as the
 * "deliveryId" extra and is read in handleIntent. It is handed to the fragment when the fragment
 * is added to R.id.content, and the presenter is built around that fragment as its view.
 */
package com.raldeto.mall.client.module.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.person.presenter.DeliveryPathPresenter;

public class DeliveryPathActivity extends BaseMvpActivity<DeliveryPathPresenter> {
    public static String tag = DeliveryPathActivity.class.getSimpleName();
    String mDeliveryNum;
    private DeliveryPathFragment mFragment;

    public static void start(Context context, String deliveryId) {
        Intent starter = new Intent(context, DeliveryPathActivity.class);
        // The key must match the one read in handleIntent; there the value comes back null if the
        // extra is absent.
        starter.putExtra("deliveryId",deliveryId);
        context.startActivity(starter);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        mDeliveryNum = intent.getStringExtra("deliveryId");
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_delivery_path;
    }

    @NonNull
    @Override
    public DeliveryPathPresenter createPresenter() {
        // Passes the fragment created in bindFragment; until that has run, mFragment is still
        // null.
        return new DeliveryPathPresenter(mFragment);
    }

    @Override
    protected void bindFragment() {
        mFragment = new DeliveryPathFragment();
        // Set before the fragment is added, so the number is in place whenever the fragment's
        // bindData sends it to the presenter.
        mFragment.setDeliveryNum(mDeliveryNum);
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }

    @Override
    protected void bindData() {
        getToolBarX().setTitle("快递详情");
    }

    @Override
    protected void bindEvent() {

    }
}
