/*
 * Declares the home fragment's MVP pieces. Each presenter query is answered through the matching
 * view callback. The model returns raw response strings as RxJava Observables for the presenter to
 * turn into the lists the view receives.
 */
package com.raldeto.mall.client.module.main.contract;

import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.home.bean.RedStarValueDTO;
import com.raldeto.mall.client.module.main.bean.BannerBean;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

    interface View extends IFragmentView<Presenter> {
        /**
         * Delivers the red star values along with a message string.
         */
        void onQueryRedStarValueCallback(List<RedStarValueDTO> data, String msg);
        /**
         * Receives either the accounts with a null message or a null list with the error message.
         */
        void onQueryAccountFinance(List<CardholderUser> cardholderUsers, String errorMsg);

        void onQueryBannerCallback(List<BannerBean> data);
    }

    interface Presenter extends IPresenter {
        /**
         * Takes any number of dates, including none.
         */
        void queryRedStarValue(String... dates);
        void queryAccountFinance(String accountId);

        void queryBannerInfo();
    }

    interface Model extends IModel {

        /**
         * The varargs match the presenter's queryRedStarValue, so its dates can be forwarded
         * unchanged.
         */
        Observable<String> queryRedStarValue(String... dates);
        //账户中心
        Observable<String> queryAccountFinance(String accountId);

        /**
         * The presenter's queryBannerInfo takes no arguments, so the presenter must supply the
         * channel id and display flag itself when calling this.
         */
        Observable<String> queryBannerInfo(String channalId, int isDisplay);
    }
}
