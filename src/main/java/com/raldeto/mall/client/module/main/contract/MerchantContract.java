/*
 * Declares the merchant fragment's MVP pieces. A category lookup runs from the presenter to the
 * model's raw string Observable and ends in the view's category callback. A merchant search
 * instead returns its results through the OnSearchCallback that the caller passes in.
 */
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
        void onMerchantCategoryCallback(boolean ok, List<MerchantCategoryBean> merchantCategoryBeen, String msg);
    }

    interface Presenter extends IPresenter {
        void queryMerchantCategory();

        /**
         * 查询商户
         *
         * @param city
         * @param districtIndex  区县下标
         * @param offset         分页游标
         * @param limit          每页条数
         * @param searchCallback
         */
        void queryMerchantHome(City city, int districtIndex, String offset, int limit, BaseMerchantModel.OnSearchCallback searchCallback);
    }

    interface Model extends IModel {
        //获取商户分类
        Observable<String> queryMerchantCategory();
    }
}
