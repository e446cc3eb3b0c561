/*
 * Loads the saved address list from the server and deletes single addresses for the view. Both
 * requests run on the RxJava IO scheduler and handle their replies on the Android main thread,
 * parsing each reply as a Result. Only ok replies reach the view, through refresh or notifyDelete.
 * Server messages and network failures are shown as toasts instead.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.person.bean.AddressBean;
import com.raldeto.mall.client.module.person.contract.AddressListContract;
import com.raldeto.mall.client.module.person.model.AddressListModel;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AddressListPresenter extends PresenterImpl<AddressListContract.View,AddressListContract.Model> implements AddressListContract.Presenter {

    public AddressListPresenter(AddressListContract.View view) {
        super(view);
    }

    /**
     * Nothing is loaded on attach; the list appears only after requestAddress is called.
     */
    @Override
    public void onAttach() {

    }

    @NonNull
    @Override
    protected AddressListContract.Model createModel() {
        return new AddressListModel();
    }

    @Override
    public void deleteAddress(int position,AddressBean bean) {
        // Only the bean goes to the server. The position is not sent; it is handed back unchanged
        // to notifyDelete, so it names the row index as it was when the call was made.
        HttpRequestManager.deleteAddress(bean).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleRxCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    Result<Object> result = HSON.parse(s,new TypeToken<Result<Object>>(){});
                    if(result.isOk()){
                        getView().notifyDelete(position);
                    }else {
                        ToastUtil.show(App.get(),result.msg);
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    ToastUtil.show(App.get(),"删除失败，请重试");
                }
            });
    }

    @Override
    public void requestAddress() {
        HttpRequestManager.requestAddressList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleRxCallback<String>() {
                @Override
                public void onSuccess(String s) {
                if(checkNull())return;
                // The reply's data is parsed as a JSON array of addresses into an ArrayList, which
                // is passed to refresh as is, with no copy or filtering.
                Result<ArrayList<AddressBean>> result = HSON.parse(s,new TypeToken<Result<ArrayList<AddressBean>>>(){});
                if(result.isOk()){
                    getView().refresh(result.data);
                }else {
                    ToastUtil.show(App.get(),result.msg);
                }
                }

                @Override
                public void onFailed(Throwable e) {
                    // A network failure leaves the view unchanged; only a toast is shown.
                    ToastUtil.show(App.get(),"获取地址失败，请稍后重试！");
                }
            });
    }
}
