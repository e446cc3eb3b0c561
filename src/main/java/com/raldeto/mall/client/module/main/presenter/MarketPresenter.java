/*
 * Fills the market screen in onBindData by starting two independent requests. Banners come through
 * a DataCallback whose JSON body is parsed here, and product categories come through a
 * SimpleRxCallback. Categories are saved to the local category DAO before a synthetic first entry
 * is added and the list is shown. The category call casts the model to BaseGoodsCategoryModel, so
 * MarketModel must be one. Failures are only logged.
 */
package com.raldeto.mall.client.module.main.presenter;

import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.handler.DataCallback;
import com.raldeto.common.util.HSON;
import com.raldeto.common.util.Logger;
import com.raldeto.mall.client.base.PresenterImpl;
import com.raldeto.mall.client.db.DBHelper;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.module.goods.bean.GoodsCategoryBean;
import com.raldeto.mall.client.module.main.bean.BannerBean;
import com.raldeto.mall.client.module.main.contract.MarketContract;
import com.raldeto.mall.client.module.main.model.BaseGoodsCategoryModel;
import com.raldeto.mall.client.module.main.model.MarketModel;

import java.util.List;

import okhttp3.Call;

public class MarketPresenter extends PresenterImpl<MarketContract.View, MarketContract.Model> implements MarketContract.Presenter {

    public MarketPresenter(MarketContract.View view) {
        super(view);
    }

    @NonNull
    @Override
    protected MarketContract.Model createModel() {
        return new MarketModel();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onBindData() {
        // The two requests are not chained, so banners and categories can arrive in either order,
        // and one failing does not stop the other.
        getModel().getMarketBanner(new DataCallback() {
            @Override
            public void onSuccess(int id, String body) {
                Logger.d("jsy getMarketBanner body " + body);

                if (getView() != null) {
                    // Parse errors are caught and printed, and a non-ok result is dropped, so a
                    // bad banner response leaves the banner view unchanged.
                    try {
                        Result<List<BannerBean>> bonner = HSON.parse(body, new TypeToken<Result<List<BannerBean>>>() {
                        });

                        if (bonner.isOk()) {
                            getView().refreshBannerView(bonner.data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int id, Call call, Exception e) {
                e.printStackTrace();
            }
        });

        ((BaseGoodsCategoryModel) getModel()).getProductCategory(new SimpleRxCallback<List<GoodsCategoryBean>>() {
            @Override
            public void onSuccess(List<GoodsCategoryBean> goodsCategoryBeen) {
                Logger.d("jsy   createRemoteObservable 5 list " + goodsCategoryBeen);
                // Only the server's entries are saved. The all-categories entry is added after
                // this loop, so it never reaches the database. Saving happens even when the view
                // is gone.
                for (GoodsCategoryBean bean : goodsCategoryBeen) {
                    DBHelper.getCategoryDao().save(bean);
                }
                // Prepend an "all categories" entry before showing the list
                GoodsCategoryBean allCategoryBean = new GoodsCategoryBean();
                allCategoryBean.name = "全部分类";
                // Inserting at index 0 shifts every server entry by one, so view position 0 is the
                // synthetic entry with only its name set. This needs the callback's list to be
                // mutable.
                goodsCategoryBeen.add(0, allCategoryBean);
                if (getView() != null) {
                    getView().refreshCategoryView(goodsCategoryBeen);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                Logger.d("jsy   createRemoteObservable 5 list ");
                e.printStackTrace();
            }
        });
    }
}
