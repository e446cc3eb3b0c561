/*
 * Defines a category screen as a chain of calls. The presenter's requestAllCategoryData asks the
 * model, which answers through a DataCallback. The view then takes the resulting list of
 * GoodsCategoryBean through refresh.
 */
package com.raldeto.mall.client.module.goods.contract;

import com.raldeto.common.http.handler.DataCallback;
import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;

import java.util.List;

public interface GoodsCategoryContract {
    interface Model extends IModel{
        void requestAllCategoryData(DataCallback callback);
    }
    interface View extends IActivityView {
        void refresh(List<GoodsCategoryBean> categoryBeans);
    }
    interface Presenter extends IPresenter {
        void requestAllCategoryData();
    }
}
