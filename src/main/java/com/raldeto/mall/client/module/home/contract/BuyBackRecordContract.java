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
         * Returns a RequestBuilder for one page of records, filtered by keyword and status.
         */
        RequestBuilder createBuybackRequestBuild(String keyword, int status, int page);
    }

    interface Model extends IModel{

    }
}
