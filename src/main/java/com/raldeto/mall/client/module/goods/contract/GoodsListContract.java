/*
 * Defines a goods list fragment whose view is typed to this contract's Presenter and refreshes a
 * category list. The presenter's prePoseRequest receives an RxJava ObservableEmitter of Object
 * values.
 */
package com.raldeto.mall.client.module.goods.contract;

import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;

import io.reactivex.ObservableEmitter;

import java.util.List;

public interface GoodsListContract {
    interface Model extends IModel{

    }
    interface View extends IFragmentView<Presenter> {
        void refreshCategory(List<GoodsCategoryBean> categoryBeans);
    }
    interface Presenter extends IPresenter {

        void prePoseRequest(ObservableEmitter<Object> emitter);
    }
}
