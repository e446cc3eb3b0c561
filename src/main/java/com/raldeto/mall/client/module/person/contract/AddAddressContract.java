/*
 * Declares Model, View and Presenter for adding or editing an address. addAddress and editAddress
 * match onAddSuccess and onEditSuccess by name. loadPCAData takes the activity itself, and
 * onLoadPCADataCallback carries a CityDBManager wrapper and a message.
 */
package com.raldeto.mall.client.module.person.contract;

import com.raldeto.mall.client.base.inte.IActivityView;
import com.raldeto.mall.client.base.inte.IModel;
import com.raldeto.mall.client.base.inte.IPresenter;
import com.raldeto.mall.client.db.city.CityDBManager;
import com.raldeto.mall.client.module.person.AddAddressActivity;
import com.raldeto.mall.client.module.person.bean.AddressBean;

public interface AddAddressContract {
    interface Model extends IModel {

    }

    interface View extends IActivityView {
        void onAddSuccess();

        void onEditSuccess();

        void onLoadPCADataCallback(CityDBManager.ItemOptionsWrapper itemOptionsWrapper, String message);
    }

    interface Presenter extends IPresenter {
        void addAddress(AddressBean addressBean);

        void editAddress(AddressBean addressBean);

        void loadPCAData(AddAddressActivity callback);
    }
}
