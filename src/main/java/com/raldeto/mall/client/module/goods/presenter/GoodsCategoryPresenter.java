/*
 * Fetches product categories through the model's inherited getProductCategory and refreshes the
 * view with the list, minus one named entry. Loading starts only when requestAllCategoryData is
 * called, because onAttach does nothing. The model must be a BaseGoodsCategoryModel, and
 * CategoryModel is one.
 */
package com.raldeto.mall.client.module.goods.presenter;

import android.support.annotation.NonNull;

import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.module.goods.contract.GoodsCategoryContract;
import com.raldeto.mall.client.module.goods.model.CategoryModel;
import com.raldeto.mall.client.module.main.model.BaseGoodsCategoryModel;

import java.util.List;

public class GoodsCategoryPresenter extends PresenterImpl<GoodsCategoryContract.View, GoodsCategoryContract.Model> implements GoodsCategoryContract.Presenter {
    public GoodsCategoryPresenter(GoodsCategoryContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected GoodsCategoryContract.Model createModel() {
        return new CategoryModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void requestAllCategoryData() {
        ((BaseGoodsCategoryModel) getModel()).getProductCategory(new SimpleRxCallback<List<GoodsCategoryBean>>() {
            @Override
            public void onSuccess(List<GoodsCategoryBean> goodsCategoryList) {
                if (checkNull()) {
                    return;
                }

                // drop the "all categories" entry
                for (int i = 0; i < goodsCategoryList.size(); i++) {
                    // remove() changes the received list in place, and break stops after the first
                    // match, so the index shift never skips an element. For example, [全部类别, A, B]
                    // reaches the view as [A, B].
                    if ("全部类别".equals(goodsCategoryList.get(i).name)) {
                        goodsCategoryList.remove(i);
                        break;
                    }
                }

                getView().refresh(goodsCategoryList);
            }

            @Override
            public void onFailed(Throwable e) {
                // There is no checkNull guard here because only a toast is shown and the view is
                // not touched.
                ToastUtil.show(App.get(), "分类获取失败！");
            }
        });
    }
}
