/*
 * Serves merchant searches for the search activity. It delegates to a BaseMerchantModel, created
 * in createModel next to an empty MerchantSearchModel. It registers itself as that model's search
 * callback and passes the text, cursor and page size with every other filter set to null. Results
 * come back through onSuccess and onFailed and are forwarded to the view as either the data or
 * null with a message. onDetach releases the BaseMerchantModel.
 */
package com.raldeto.mall.client.module.merchant.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.CursorResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.manager.LocationManager;
import com.raldeto.mall.client.module.home.model.BaseMerchantModel;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.merchant.contract.MerchantSearchContract;
import com.raldeto.mall.client.module.merchant.model.MerchantSearchModel;

import java.util.List;

public class MerchantSearchPresenter extends PresenterImpl<MerchantSearchContract.View, MerchantSearchContract.Model>
        implements MerchantSearchContract.Presenter, LocationManager.LocationCallback, BaseMerchantModel.OnSearchCallback {
    /**
     * Created in createModel, so it exists only after the base class has asked for its model.
     */
    private BaseMerchantModel mBaseMerchantModel;

    public MerchantSearchPresenter(MerchantSearchContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected MerchantSearchContract.Model createModel() {
        mBaseMerchantModel = new BaseMerchantModel();
        return new MerchantSearchModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mBaseMerchantModel != null) {
            // Releases the shared search model when the view detaches; the null check covers the
            // case where createModel was never called.
            mBaseMerchantModel.release();
        }
    }

    @Override
    public void onLocationChanged(@Nullable AMapLocation amapLocation) {

    }


    @Override
    public void doSearch(String text, String cursor, int pageSize) {
        // The callback is set again on each search, so replies always come back to this presenter.
        mBaseMerchantModel.setSearchCallback(this);
        // Only text, cursor and page size are sent; the first argument is false and the five
        // filters in between are null.
        mBaseMerchantModel.doSearch(false, null, null, null, null, null, text, cursor, pageSize);
    }

    @Override
    public void onSuccess(Result<CursorResult<List<MerchantBean>>> data) {
        if (!checkNull()) {
            // A reply that is not ok still reaches the view, but as null data with the server's
            // msg, so the activity shows the message and keeps its list and cursor.
            if (data.isOk()) {
                getView().onSearchCallback(data, data.msg);
            } else {
                getView().onSearchCallback(null, data.msg);
            }
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        if (!checkNull()) {
            getView().onSearchCallback(null, throwable.getMessage());
        }
    }


}
