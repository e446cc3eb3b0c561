/*
 * Sets the screen's toolbar title and lets the user start a code scan. onScanClick asks for the
 * camera permission through RxPermissions. It opens CaptureActivity only when the permission is
 * granted and otherwise shows a toast. The bindData and bindEvent hooks are left empty.
 */
package com.raldeto.mall.client.module.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.basic.CaptureActivity;
import com.raldeto.mall.client.module.home.contract.DroveContract;
import com.raldeto.mall.client.module.home.presenter.DrovePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class DroveActivity extends BaseMvpActivity<DrovePresenter> implements DroveContract.View {

    public static String tag = DroveActivity.class.getSimpleName();

    @Override
    public int setLayoutId() {
        return R.layout.activity_drove;
    }

    @Override
    @NonNull
    public DrovePresenter createPresenter() {
        return new DrovePresenter(this);
    }

    /**
     * Empty override, so the base class's status-bar setup does not run here.
     */
    @Override
    protected void buildStatusBar() {

    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("我要转赠");
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    public static void start(Context context) {
        Intent starter = new Intent(context, DroveActivity.class);
        context.startActivity(starter);
    }

    /**
     * Takes a View so that it can serve as a click handler; each call creates a new RxPermissions.
     */
    public void onScanClick(View view) {
        RxPermissions rxPermission = new RxPermissions(this);
         rxPermission
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Boolean granted) throws Exception {
                        if (granted) {
                            CaptureActivity.start(DroveActivity.this);
                        } else {
                            ToastUtil.show(DroveActivity.this, "权限被拒绝");
                        }
                    }
                });
    }


}
