/*
 * Defines a goods detail screen. The presenter loads details by id and adds chosen sale attributes
 * to the cart. The view renders a GoodsDetailBean and exposes dismiss.
 */
package com.raldeto.mall.client.module.goods.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.goods.bean.GoodsDetailBean;

import java.util.List;

public interface GoodsDetailContract {
    interface Model extends IModel{

    }
    interface View extends IActivityView {
        void refresh(GoodsDetailBean detailBean);

        void dismiss();
    }
    interface Presenter extends IPresenter {
        void requestGoodsDetail(String id);

        void addToCart(List<GoodsDetailBean.SaleAttributesBean> goodsSaleAttr);
    }
}
