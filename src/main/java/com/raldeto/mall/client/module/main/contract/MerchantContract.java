package com.raldeto.mall.client.module.main.contract;

import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.db.city.City;
import com.raldeto.mall.client.module.home.model.BaseMerchantModel;
import com.raldeto.mall.client.module.main.bean.MerchantCategoryBean;

import io.reactivex.Observable;

import java.util.List;

public interface MerchantContract {

    interface View extends IFragmentView<Presenter> {
        void onMerchantCategoryCallback(boolean isNeedChangeImage, List<MerchantCategoryBean> merchantCategoryBeen, String other);
    }

    interface Presenter extends IPresenter {
        void queryMerchantCategory();

        /**
         * 查询商户
         *
         * @param city
         * @param distance       距离
         * @param keyword        搜索关键字
         * @param sortType       表示排序的类型
         * @param searchCallback
         */
        void queryMerchantHome(City city, int distance, String keyword, int sortType, BaseMerchantModel.OnSearchCallback searchCallback);
    }

    interface Model extends IModel {
        //获取商户分类
        Observable<String> queryMerchantCategory();
    }
}
