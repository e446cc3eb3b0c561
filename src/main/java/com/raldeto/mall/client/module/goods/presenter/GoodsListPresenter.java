/*
 * Loads product categories for the goods list. It keeps them in mCategoryDatas, which
 * getCategoryDatas returns, and pushes them to the view through refreshCategory. The load starts
 * in prePoseRequest through getProductCategory, inherited from BaseGoodsCategoryModel. onAttach
 * does nothing.
 */
package com.raldeto.mall.client.module.goods.presenter;

import android.support.annotation.NonNull;

import com.raldeto.common.util.Logger;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.module.goods.contract.GoodsListContract;
import com.raldeto.mall.client.module.goods.model.GoodsListModel;
import com.raldeto.mall.client.module.main.model.BaseGoodsCategoryModel;

import io.reactivex.ObservableEmitter;

import java.util.List;

public class GoodsListPresenter extends PresenterImpl<GoodsListContract.View, GoodsListContract.Model> implements GoodsListContract.Presenter {
    /**
     * Null until the first load that passes checkNull. Each later load replaces the list rather
     * than merging into it.
     */
    private List<GoodsCategoryBean> mCategoryDatas;

    public GoodsListPresenter(GoodsListContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected GoodsListContract.Model createModel() {
        return new GoodsListModel();
    }

    @Override
    public void onAttach() {

    }

    public List<GoodsCategoryBean> getCategoryDatas(){
        return mCategoryDatas;
    }
    @Override
    public void prePoseRequest(ObservableEmitter<Object> emitter) {
        ((BaseGoodsCategoryModel) getModel()).getProductCategory(new SimpleRxCallback<List<GoodsCategoryBean>>() {
            @Override
            public void onSuccess(List<GoodsCategoryBean> goodsCategoryList) {
                // Logging comes before checkNull, so a result is logged even when the guard then
                // drops it.
                Logger.d("dev  prePoseRequest result " + goodsCategoryList);
                if (checkNull()) {
                    return;
                }
                // The list is stored only after the guard passes, so a dropped result keeps the
                // previous list.
                mCategoryDatas = goodsCategoryList;


                getView().refreshCategory(goodsCategoryList);
            }

            @Override
            public void onFailed(Throwable e) {
                // Failure only toasts a fixed retry message; the stored list and the view stay as
                // they were.
                ToastUtil.show(App.get(), "获取数据失败，请重试！");
            }
        });
    }
}
