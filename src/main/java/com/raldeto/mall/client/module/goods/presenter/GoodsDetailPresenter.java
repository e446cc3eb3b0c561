/*
 * Loads one product's details and adds that product to the shopping cart. requestGoodsDetail
 * parses the reply into a GoodsDetailBean, caches it in mGoodsDetailBean and refreshes the view.
 * getGoodsDetail and addToCart read that cached bean, so addToCart sends the detail loaded last,
 * or null before any successful load. Requests run on the IO scheduler and results are handled on
 * the main thread.
 */
package com.raldeto.mall.client.module.goods.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.Logger;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.goods.bean.GoodsDetailBean;
import com.raldeto.mall.client.module.goods.contract.GoodsDetailContract;
import com.raldeto.mall.client.module.goods.model.GoodsDetailModel;
import com.raldeto.mall.client.util.HttpRequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GoodsDetailPresenter extends PresenterImpl<GoodsDetailContract.View, GoodsDetailContract.Model> implements GoodsDetailContract.Presenter {
    /**
     * In this class the field is set only by an ok detail reply. It keeps its last value through
     * later failures and is also returned by getGoodsDetail.
     */
    public GoodsDetailBean mGoodsDetailBean;

    public GoodsDetailPresenter(GoodsDetailContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected GoodsDetailContract.Model createModel() {
        return new GoodsDetailModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void requestGoodsDetail(String goodsId) {
        HttpRequestManager.requestGoodsDetail(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The raw reply is logged before the checkNull guard, so it is logged even
                        // when the guard then drops it.
                        Logger.d("dev " + s);
                        if (checkNull()) {
                            return;
                        }

                        // Parsing and refresh are wrapped so that malformed JSON or an exception
                        // in the view shows the retry toast instead of propagating.
                        try {
                            Result<GoodsDetailBean> result = HSON.parse(s, new TypeToken<Result<GoodsDetailBean>>() {
                            });
                            if (result.isOk()) {
                                mGoodsDetailBean = result.data; //将解析到的商品详情信息保存到变量中
                                getView().refresh(result.data);
                            } else {
                                ToastUtil.show(App.get(), result.msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(App.get(), "获取商品详情失败，请重试！");

                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // No checkNull guard, because only a toast is shown.
                        ToastUtil.show(App.get(), "获取商品详情失败，请重试！");
                    }
                });
    }

    public GoodsDetailBean getGoodsDetail() {
        return mGoodsDetailBean;
    }

    @Override
    public void addToCart(List<GoodsDetailBean.SaleAttributesBean> selectAttribute) {
        // Always adds quantity 1 of the cached bean with the chosen attributes.
        HttpRequestManager.addToShoppingCart(mGoodsDetailBean, 1, selectAttribute)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) throws Exception {
                        Result<Object> result = HSON.parse(s, new TypeToken<Result<Object>>() {
                        });
                        if (result.isOk()) {
                            ToastUtil.show(App.get(), "添加成功");
                            getView().dismiss();

                        } else {
                            ToastUtil.show(App.get(), result.msg);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Any error shows a fixed retry message.
                        ToastUtil.show(App.get(), "添加失败，请重试");
                    }
                });

    }
}
