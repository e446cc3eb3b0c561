/*
 * Screen that hosts a single ShoppingPeaFragment in R.id.content for one cardholder. The
 * cardholder arrives from start as a Serializable extra under the key "id", is read in
 * handleIntent and is passed to the fragment's newInstance in bindFragment. The presenter is built
 * with that fragment as its view.
 */
package com.raldeto.mall.client.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.home.presenter.ShoppingPeaPresenter;

public class ShoppingPeaActivity extends BaseMvpActivity<ShoppingPeaPresenter> {
    public static String tag = ShoppingPeaActivity.class.getSimpleName();
    private CardholderUser cardholderUser;
    private ShoppingPeaFragment mFragment;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shopping_pea;
    }

    @NonNull
    @Override
    public ShoppingPeaPresenter createPresenter() {
        return new ShoppingPeaPresenter(mFragment);
    }


    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        if (intent != null) {
            // The cast holds only if the extra was put as a CardholderUser; without the extra the
            // field stays null and the fragment is created with null.
            cardholderUser = (CardholderUser) intent.getSerializableExtra("id");
        }

    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("我的购物豆");

    }

    @Override
    protected void bindFragment() {
        // cardholderUser is set in handleIntent, which has to run first for the fragment to get the
        // user.
        mFragment = ShoppingPeaFragment.newInstance(cardholderUser);
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }


    @Override
    protected void bindData() {

    }

    @Override
    protected void bindEvent() {

    }

    /**
     * 购物豆消费历史详情
     */
    public static void start(Context context, CardholderUser user) {
        Intent starter = new Intent(context, ShoppingPeaActivity.class);
        // The key "id" must match the one read in handleIntent.
        starter.putExtra("id", user);
        context.startActivity(starter);
    }
}
