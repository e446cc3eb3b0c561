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
        void onQueryRedStarValueCallback(List<RedStarValueDTO> data, String msg);
        /**
         * Receives results together with a caller string, which matches the parameter of the
         * presenter's queryAccountFinance.
         */
        void onQueryAccountFinance(List<CardholderUser> cardholderUsers, String caller);

        void onQueryBannerCallback(List<BannerBean> data);
    }

    interface Presenter extends IPresenter {
        /**
         * Takes any number of account ids, including none.
         */
        void queryRedStarValue(String... accountId);
        void queryAccountFinance(String caller);

        void queryBannerInfo();
    }

    interface Model extends IModel {

        /**
         * Model methods emit the unparsed response body as a String.
         */
        Observable<String> queryRedStarValue(String... accountId);
        //账户中心
        Observable<String> queryAccountFinance(String accountId);

        Observable<String> queryBannerInfo(String channalId, int isDisplay);
    }
}
