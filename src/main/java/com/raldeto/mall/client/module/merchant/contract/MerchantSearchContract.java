/*
 * Defines the merchant search exchange. The Presenter is asked for one page by name, cursor and
 * page size. The View receives a Result wrapping a cursor-paged merchant list, which the presenter
 * replaces with null plus a message when the request fails. The View also exposes a loading dialog
 * hook for the presenter.
 */
package com.raldeto.mall.client.module.merchant.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.http.CursorResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.module.main.bean.MerchantBean;

import java.util.List;

public interface MerchantSearchContract {

    interface Model extends IModel {

    }

    interface View extends IActivityView {
        void onSearchCallback(Result<CursorResult<List<MerchantBean>>> data, String msg);

        void showLoadingDialog(String message);
    }

    interface Presenter extends IPresenter {
        void doSearch(String name, String cursor, int pagesize);
    }
}
