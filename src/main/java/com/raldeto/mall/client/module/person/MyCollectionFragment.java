/*
 * Lists the user's favorites through the shared refresh-list base, with a MyCollectionHeader added
 * above the items. bindView creates the header before the base binding, and createAdapter builds
 * the adapter and attaches that header. The presenter is injected through setPresenter, and
 * bindData and bindEvent only defer to the base class.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.module.person.adapter.MyCollectionAdapter;
import com.raldeto.mall.client.module.person.contract.MyCollectionContract;

public class MyCollectionFragment extends
        BaseRefreshFragment<MultiItemEntity, MyCollectionAdapter, MyCollectionContract.Presenter>
        implements MyCollectionContract.View {
    /**
     * Type codes for the two kinds of favorites; mType starts as TYPE_MERCHANT.
     */
    public static final int TYPE_GOODS    = 0;
    public static final int TYPE_MERCHANT = 1;

    public static  String            tag = MyCollectionActivity.class.getSimpleName();

    MyCollectionAdapter mCollectionAdapter;
    MyCollectionHeader mCollectionHeader;
    private int          mType = TYPE_MERCHANT;
    String       mCursor = "";

    public static MyCollectionFragment newInstance() {
        return new MyCollectionFragment();
    }

    @Override
    protected void bindView(View rootView) {
        // This must run before createAdapter (inside super.bindView), which adds this header to the adapter.
        mCollectionHeader = new MyCollectionHeader(getContext());
        super.bindView(rootView);
    }

    @Override
    protected MyCollectionAdapter createAdapter() {


        mCollectionAdapter = new MyCollectionAdapter();
        // The adapter is stored in mCollectionAdapter as well as returned to the base, and the
        // header set in bindView is attached above its items.
        mCollectionAdapter.addHeaderView(mCollectionHeader);
        return mCollectionAdapter;
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {
        return null;
    }





    @Override
    public int setLayoutId() {
        return R.layout.fragment_my_collection;
    }

    @Override
    public void setPresenter(@NonNull MyCollectionContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    protected void bindData() {
        super.bindData();
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
    }


}
