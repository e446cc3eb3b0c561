package com.raldeto.mall.client.module.home.contract;

import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.mall.client.base.inte.IFragmentView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;

/**
 * Fragment contract whose presenter builds requests instead of issuing them.
 */
public interface BuyBackRecordContract {

    interface View extends IFragmentView<Presenter> {

    }

    interface Presenter extends IPresenter {
        /**
         * Returns a RequestBuilder for one page of records, filtered by the status condition.
         */
        RequestBuilder createBuybackRequestBuild(String condition, int page, int pageSize);
    }

    interface Model extends IModel{

    }
}
