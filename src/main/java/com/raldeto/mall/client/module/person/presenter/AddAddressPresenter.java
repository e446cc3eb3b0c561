/*
 * Sends a new or edited address to the server and loads all city data from the local city database
 * for the view. Each method builds an RxJava chain that does its work on the IO scheduler and
 * handles the result on the Android main thread. Server replies are parsed as Result objects. The
 * two address calls show a toast for every outcome and tell the view only on success. The city
 * load always reports back through one view callback, carrying either the data or an error
 * message.
 */
package com.raldeto.mall.client.module.person.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.db.city.CityDBManager;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.person.AddAddressActivity;
import com.raldeto.mall.client.module.person.bean.AddressBean;
import com.raldeto.mall.client.module.person.contract.AddAddressContract;
import com.raldeto.mall.client.module.person.model.AddAddressModel;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddAddressPresenter extends PresenterImpl<AddAddressContract.View,AddAddressContract.Model> implements AddAddressContract.Presenter {

    public AddAddressPresenter(AddAddressContract.View view) {
        super(view);
    }

    @Override
    public void onAttach() {

    }

    @NonNull
    @Override
    protected AddAddressContract.Model createModel() {
        return new AddAddressModel();
    }

    @Override
    public void addAddress(AddressBean addressBean) {
        // The bean is sent exactly as given; no field is checked here before the upload.
        HttpRequestManager.addAddressToServer(addressBean).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SimpleRxCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    Result<Object> result = HSON.parse(s,new TypeToken<Result<Object>>(){});
                    if(result.isOk()){
                        ToastUtil.show(App.get(),"添加成功");
                        // The view hears about an add only when the reply is ok; a server message
                        // or a network failure ends in a toast alone.
                        getView().onAddSuccess();
                    }else {
                        ToastUtil.show(App.get(),result.msg);
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    ToastUtil.show(App.get(),"添加失败，请稍后重试");
                }
            });
    }

    @Override
    public void editAddress(AddressBean addressBean) {
        // Same flow as addAddress, but it uses the edit endpoint and ends in onEditSuccess.
        HttpRequestManager.editAddressToServer(addressBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Result<Object> result = HSON.parse(s,new TypeToken<Result<Object>>(){});
                        if(result.isOk()){
                            ToastUtil.show(App.get(),"更新成功");
                            getView().onEditSuccess();
                        }else {
                            ToastUtil.show(App.get(),result.msg);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        ToastUtil.show(App.get(),"更新失败，请稍后重试");
                    }
                });
    }

    @Override
    public void loadPCAData(AddAddressActivity callback) {
        // The city data comes from the local database, not the network, but the query still runs
        // on the IO scheduler so it stays off the main thread.
        CityDBManager.getManager().loadAllCityData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<CityDBManager.ItemOptionsWrapper>(callback) {
                    @Override
                    public void onSuccess(CityDBManager.ItemOptionsWrapper itemOptionsWrapper) {
                        if(checkNull())return;
                        // A null error argument marks success; the view tells the two cases apart
                        // by which argument is null.
                        getView().onLoadPCADataCallback(itemOptionsWrapper,null);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if(checkNull())return;
                        // On failure the data argument is null and the error is the exception's
                        // message, which can itself be null.
                        getView().onLoadPCADataCallback(null,e.getMessage());
                    }
                });
    }
}
