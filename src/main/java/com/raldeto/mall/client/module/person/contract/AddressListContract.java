/*
 * Declares the address list's roles. requestAddress matches refresh, which takes a whole list.
 * deleteAddress takes a row position with its bean, and notifyDelete takes a position.
 */
package com.raldeto.mall.client.module.person.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.module.person.bean.AddressBean;

import java.util.List;

public interface AddressListContract {
    interface Model extends IModel {

    }

    interface View extends IActivityView {
        void refresh(List<AddressBean> list);

        void notifyDelete(int position);
    }

    interface Presenter extends IPresenter {
        void requestAddress();

        void deleteAddress(int position, AddressBean bean);
    }
}
