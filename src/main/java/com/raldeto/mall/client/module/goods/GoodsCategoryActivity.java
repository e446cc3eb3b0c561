/*
 * Screen listing all goods categories. bindData asks the presenter for the category data, and the
 * presenter answers through refresh, which puts the list into the ListView. start opens the screen
 * without extras, since everything is loaded in bindData.
 */
package com.raldeto.mall.client.module.goods;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.ListView;

import butterknife.BindView;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.module.goods.adapter.AllCategoryAdapter;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.module.goods.contract.GoodsCategoryContract;
import com.raldeto.mall.client.module.goods.presenter.GoodsCategoryPresenter;

import java.util.List;

public class GoodsCategoryActivity extends BaseMvpActivity<GoodsCategoryPresenter> implements GoodsCategoryContract.View {
    public static String tag = GoodsCategoryActivity.class.getSimpleName();

    @BindView(R.id.listview)
    ListView mListView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_category;
    }

    @NonNull
    @Override
    public GoodsCategoryPresenter createPresenter() {
        return new GoodsCategoryPresenter(this);
    }

    @Override
    protected void bindData() {
        mPresenter.requestAllCategoryData();
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("商品分类");
    }

    @Override
    public void refresh(List<GoodsCategoryBean> data) {
        // A new adapter replaces the old one on each call, so a repeated refresh resets the list
        // rather than appending to it.
        AllCategoryAdapter adapter = new AllCategoryAdapter(this, data);
        mListView.setAdapter(adapter);
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, GoodsCategoryActivity.class);
        context.startActivity(starter);
    }


}
