/*
 * Declares the market fragment's MVP pieces. The view refreshes separate banner and category
 * lists. The model delivers banners through a DataCallback rather than an Observable.
 */
package com.raldeto.mall.client.module.main.contract;

import com.raldeto.common.http.handler.DataCallback;
import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.module.main.bean.BannerBean;

import java.util.List;

public interface MarketContract {

    interface Presenter extends IPresenter {
        void onBindData();

    }

    interface View extends IFragmentView<MarketContract.Presenter> {
        void refreshBannerView(List<BannerBean> bannerBeens);
        void refreshCategoryView(List<GoodsCategoryBean> categoryBeens);
    }

    interface Model extends IModel {
        /**
         * MarketModel satisfies this by requesting the banners for channel 2 from
         * HttpRequestManager.
         */
        void getMarketBanner(DataCallback dataCallback);
    }
}
