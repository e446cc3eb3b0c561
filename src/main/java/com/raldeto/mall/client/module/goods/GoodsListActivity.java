/*
 * Hosts a goods list fragment for one category passed in through the launching intent. start
 * stores the category, and handleIntent reads it back into mSelected. bindFragment hands the
 * category to a new fragment in the content container, and createPresenter builds the presenter
 * around that fragment.
 */
package com.raldeto.mall.client.module.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.raldeto.common.util.FragmentUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.module.goods.presenter.GoodsListPresenter;

public class GoodsListActivity extends BaseMvpActivity<GoodsListPresenter> {
    public static String tag = GoodsListActivity.class.getSimpleName();

    private GoodsListFragment mFragment;
    private GoodsCategoryBean mSelected;

    public static void start(Context context, GoodsCategoryBean category) {
        Intent starter = new Intent(context, GoodsListActivity.class);
        // The whole category bean, not just its id, is stored as a Serializable extra under the
        // key "categoryId".
        starter.putExtra("categoryId", category);
        context.startActivity(starter);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // Null if the activity was started without this extra.
        mSelected = (GoodsCategoryBean) intent.getSerializableExtra("categoryId");
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void bindData() {

    }

    @NonNull
    @Override
    public GoodsListPresenter createPresenter() {
        // Passes mFragment as the view, which is null unless bindFragment has already run.
        return new GoodsListPresenter(mFragment);
    }

    @Override
    protected void bindFragment() {
        mFragment = new GoodsListFragment();
        // Must follow handleIntent, because mSelected is only set there.
        mFragment.setCurrentCategory(mSelected);
        FragmentUtil.addFragment(this, mFragment, R.id.content, tag);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("商品");
    }

    @Override
    protected void bindEvent() {

    }


}
