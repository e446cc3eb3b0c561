/*
 * Loads pages of merchants that match the criteria passed to newInstance, paging with a server
 * cursor. getRequestBuild builds each request and records whether it is a refresh.
 * handleListCursorDataResult parses the reply, stores the next cursor and clears the old items
 * when a refresh succeeds. The cursor and refresh fields are the state shared between those two
 * calls, and tapping a row opens that merchant's detail screen.
 */
package com.raldeto.mall.client.module.merchant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.builder.RequestBuilder;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.base.BaseRefreshFragment;
import com.raldeto.mall.client.http.CursorResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.manager.LocationManager;
import com.raldeto.mall.client.module.home.bean.MerchantListVo;
import com.raldeto.mall.client.module.main.adapter.MerchantAdapter;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.merchant.contract.MerchantListContract;
import com.raldeto.mall.client.util.HttpRequestManager;

import java.util.List;

/**
 * 门店列表页
 */

public class MerchantListFragment extends BaseRefreshFragment<MerchantBean, MerchantAdapter, MerchantListContract.Presenter> implements MerchantListContract.View {

    public static String tag = MerchantListActivity.class.getSimpleName();

    /**
     * Next-page cursor taken from the last successful reply; it starts at "0", the same value a
     * refresh requests.
     */
    private String cursor = "0";

    /**
     * Mode of the last request built. It is read when that request's reply is parsed, to decide
     * whether to clear the list.
     */
    private boolean refresh = true;

    private LocationManager mLocationManager;//定位管理者

    MerchantListVo vo;

    public static MerchantListFragment newInstance(MerchantListVo vo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("merchantListVo", vo);
        MerchantListFragment fragment = new MerchantListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so vo is ready before any request is built; getRequestBuild uses it
        // without a null check.
        vo = getArguments().getParcelable("merchantListVo");
        mLocationManager = new LocationManager();
        //开启定位
        mLocationManager.register(App.get());
    }

    @Override
    protected MerchantAdapter createAdapter() {
        return new MerchantAdapter();
    }

    @Override
    public RequestBuilder getRequestBuild(boolean refresh) {

        AMapLocation aMapLocation = mLocationManager.getLastKnowLocation();

        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            aMapLocation.getLatitude();
            aMapLocation.getLongitude();
        }
        // A refresh asks for cursor "0" and keeps the cursor until its reply arrives, so loading
        // more after a failed refresh goes on from the previous page.
        if (!refresh && "0".equals(cursor)) {
            // No load-more request is built while the cursor is still "0", for example before any
            // reply has succeeded.
            return null;
        }
        this.refresh = refresh;

        // Example: a refresh sends cursor "0"; if its reply carries cursor "20", the next
        // load-more sends "20". The other search fields come from vo, and the page size comes from
        // the base class.
        return HttpRequestManager.doSearchMerchantNew(vo.type,null, vo.city,vo.district,null, vo.name, refresh ? "0" : cursor, getPageSize());
    }

    @Override
    protected Result<CursorResult<List<MerchantBean>>> handleListCursorDataResult(String body) {
        // The anonymous TypeToken subclass keeps the nested generic type, so the parser can build
        // the full Result, CursorResult and List structure.
        Result<CursorResult<List<MerchantBean>>> result = HSON.parse(body, new TypeToken<Result<CursorResult<List<MerchantBean>>>>() {
        });
        if (result.isOk()) {
            cursor = result.data.cursor;
            if (refresh) {
                // Old items are cleared only when a refresh reply succeeds, so a failed refresh
                // keeps the current list on screen.
                getAdapter().getData().clear();
            }
        }
        return result;
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Opens the detail screen for the merchant in the tapped row.
        getRecyclerView().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter helper, View view, int position) {
                MerchantBean merchant = (MerchantBean) helper.getItem(position);
                MerchantDetailActivity.start(mContext, merchant);
            }
        });
    }
}
