/*
 * Drives checkout. It loads the account's finance records and default address, creates an order
 * from an address and shopping-cart items, and pays an order from balance. Each call runs an
 * HttpRequestManager request on the IO scheduler and handles the reply on the main thread. The
 * reply is parsed with HSON into a Result, and the data or a status message goes to the view.
 * createOrder gives the view an OrderPayAppDTO through showPay, and payByBalance reads payNo from
 * such an object. The finance and address lookups report nothing when they fail.
 */
package com.raldeto.mall.client.module.goods.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.basic.bean.CardholderUser;
import com.raldeto.mall.client.module.goods.bean.OrderPayAppDTO;
import com.raldeto.mall.client.module.goods.bean.ShoppingCartBean;
import com.raldeto.mall.client.module.goods.contract.CreateOrderContract;
import com.raldeto.mall.client.module.goods.model.CreateOrderModel;
import com.raldeto.mall.client.module.person.bean.AddressBean;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ProfileStrorageUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CreateOrderPresenter extends PresenterImpl<CreateOrderContract.View, CreateOrderContract.Model> implements CreateOrderContract.Presenter {
    public CreateOrderPresenter(CreateOrderContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected CreateOrderContract.Model createModel() {
        return new CreateOrderModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void queryFinanceInfo() {
        // Finance data is looked up by the account id held in ProfileStrorageUtil.
        HttpRequestManager.queryAccountFinance(ProfileStrorageUtil.getAccountId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (checkNull()) {
                            return;
                        }

                        Result<List<CardholderUser>> result = HSON.parse(s, new TypeToken<Result<List<CardholderUser>>>() {
                        });
                        if (result.isOk()) {
                            // The view receives the list as parsed, which may be null or empty,
                            // before the password-status check runs.
                            getView().setFinanceInfo(result.data);

                            // Only the first record's pwdStatus is checked. When it is true, the
                            // stored payment-password status is set; nothing here ever clears it.
                            if (result.data != null && result.data.size() > 0 && result.data.get(0).pwdStatus) {
                                ProfileStrorageUtil.setPaymentPasswordStatus();
                            }
                        }
                    }

                    // Failures are dropped silently: no toast and no view call.
                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    @Override
    public void queryDefaultAddress() {
        // Only the first returned address is shown. An empty, null, not-ok or failed reply leaves
        // the view unchanged.
        HttpRequestManager.requestDefaultAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (checkNull()) {
                            return;
                        }

                        Result<List<AddressBean>> result = HSON.parse(s, new TypeToken<Result<List<AddressBean>>>() {
                        });
                        if (result.isOk() && result.data != null && result.data.size() > 0) {
                            AddressBean bean = result.data.get(0);
                            getView().refeshDefaultAddress(bean);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    @Override
    public void createOrder(AddressBean addressBean, List<ShoppingCartBean> list) {
        HttpRequestManager.createOrder(addressBean, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (checkNull()) {
                            return;
                        }

                        Result<OrderPayAppDTO> result = HSON.parse(s, new TypeToken<Result<OrderPayAppDTO>>() {
                        });
                        if (result.isOk()) {
                            // Success is reported before showPay hands over the payment DTO, so
                            // the view learns the outcome first.
                            getView().creatOrderCallback(true, "创建成功");
                            getView().showPay(result.data);
                        } else {
                            // The server's msg is both toasted and passed to the view.
                            ToastUtil.show(App.get(), result.msg);
                            getView().creatOrderCallback(false, result.msg);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (checkNull()) {
                            return;
                        }

                        // A transport failure gives the view a fixed message and shows no toast.
                        getView().creatOrderCallback(false, "创建订单失败，请重试");
                    }
                });
    }

    @Override
    public void payByBalance(int payType, String psw, OrderPayAppDTO data) {
        // Maps the caller's payType to the code sent to the server: 3 becomes 7 and any other
        // value becomes 3. For example, payType 1 sends 3 and payType 3 sends 7.
        int type;
        if(payType == 3) {
            type = 7;
        } else {
            type = 3;
        }

        // This request builder needs rxRequest() to produce the observable, unlike the other
        // calls. data.payNo identifies what is paid, so a null data throws here before any
        // request.
        HttpRequestManager.payByBalance(type, psw, data.payNo)
                    .rxRequest()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleRxCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            if(checkNull()) {
                                return;
                            }

                            // A raw Result type is enough because only isOk() and msg are read.
                            Result result = HSON.parse(s, new TypeToken<Result>(){});
                            if(result.isOk()) {
                                getView().payByBalanceCallbak(true, "支付成功");
                            } else {
                                getView().payByBalanceCallbak(false, result.msg);
                            }
                        }

                        @Override
                        public void onFailed(Throwable e) {
                            if(checkNull()) {
                                return;
                            }

                            // A transport failure reports a fixed retry message to the view.
                            getView().payByBalanceCallbak(false, "支付失败，请重试");
                        }
                    });
    }
}
