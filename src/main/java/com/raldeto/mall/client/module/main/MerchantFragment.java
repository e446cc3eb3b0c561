/*
 * Lists merchants for the current city under a header of merchant categories. A drop-down grid of
 * the city's districts filters the list, and the list supports cursor-based paging and
 * pull-to-refresh. The city is first read from the stored profile, and is read again after the
 * city selection screen returns OK or a location fix reports a different city name. Each time, the
 * city's level-3 children are loaded from the city database into the drop-down, and the first page
 * is requested. Every merchant query goes through the presenter's queryMerchantHome with the city,
 * the selected district index, the cursor and the page size. Answers arrive in onSuccess or
 * onFailed, which clear the loading and refresh flags that keep load-more and refresh from
 * overlapping.
 */
package com.raldeto.mall.client.module.main;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dinuscxj.itemdecoration.GridDividerItemDecoration;
import com.raldeto.common.status.StatusBarUtil;
import com.raldeto.common.util.Logger;
import com.raldeto.common.util.NetworkUtil;
import com.raldeto.common.util.ToastUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpFragment;
import com.raldeto.mall.client.db.city.City;
import com.raldeto.mall.client.db.city.CityDBManager;
import com.raldeto.mall.client.http.CursorResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.manager.LocationManager;
import com.raldeto.mall.client.module.home.bean.MerchantListVo;
import com.raldeto.mall.client.module.home.model.BaseMerchantModel;
import com.raldeto.mall.client.module.main.adapter.MerchantAdapter;
import com.raldeto.mall.client.module.main.adapter.MerchantDropDownAdapter;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.main.bean.MerchantCategoryBean;
import com.raldeto.mall.client.module.main.contract.MerchantContract;
import com.raldeto.mall.client.module.main.presenter.MerchantPresenter;
import com.raldeto.mall.client.module.main.view.MerchantHeaderView;
import com.raldeto.mall.client.module.merchant.BusinessAreaMapActivity;
import com.raldeto.mall.client.module.merchant.CitySelectionActivity;
import com.raldeto.mall.client.module.merchant.MerchantDetailActivity;
import com.raldeto.mall.client.module.merchant.MerchantListActivity;
import com.raldeto.mall.client.module.merchant.MerchantSearchActivity;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.widget.DefaultDecoration;
import com.raldeto.mall.client.widget.DropDownLayout;
import com.raldeto.mall.client.widget.SearchToolbar;
import com.raldeto.mall.client.widget.ToolBarX;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MerchantFragment extends BaseMvpFragment<MerchantContract.Presenter> implements MerchantContract.View, BaseMerchantModel.OnSearchCallback, LocationManager.LocationCallback {
    public final static String TAG = "MerchantFragment";
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dropDownLayout)
    DropDownLayout mDropDownLayout;
    @BindView(R.id.toolbar)
    SearchToolbar toolbar;
    private MerchantAdapter mAdapter;
    private MerchantHeaderView mHeaderView;
    private ToolBarX mToolbarX;
    private TextView mChangeCityView;
    private TextView mCurrentCityView;
    private MerchantDropDownAdapter mDropDownAdapter;
    /**
     * Paging cursor. "0" requests the first page and makes onSuccess replace the list. Any other
     * value comes from the previous response and makes onSuccess append.
     */
    private String cursor = "0";
    private int pageSize = 20;
    /**
     * loading stays true while a load-more request is pending. While it is set, a pull-to-refresh
     * is refused.
     */
    private boolean loading;
    /**
     * refresh stays true while a pull-to-refresh request is pending. While it is set, load-more is
     * refused.
     */
    private boolean refresh;
    /**
     * Current city. Before each query its children are overwritten with the drop-down's data, so
     * the presenter can resolve the selected district index against that same list.
     */
    private City city;
    private String cityStr;
    /**
     * Request code that onActivityResult matches to recognise the city selection result.
     */
    private static final int SELECT_CITY = 1211;

    /**
     * Created in bindData and dereferenced in onDestroy, so that order of calls is required.
     */
    private LocationManager mLocationManager;

    @Override
    protected void bindView(View view) {
        super.bindView(view);
        mToolbarX = new ToolBarX(toolbar);
        StatusBarUtil.stretchHeadNavigation(toolbar, R.dimen.actionBarHeight);
        mToolbarX.setDisplayHomeAsUpEnabled(false);
        // Reuses the simple menu and retitles its item as the map entry; bindEvent attaches the
        // click that opens the map.
        mToolbarX.inflateMenu(R.menu.menu_simple_layout).getMenu().findItem(R.id.menu_more).setTitle("地图");
        toolbar.setStartSrc(R.drawable.ic_near);
        mAdapter = new MerchantAdapter();
        mHeaderView = new MerchantHeaderView(mContext);
        mAdapter.addHeaderView(mHeaderView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DefaultDecoration(mContext, R.dimen.dimenDividerHeight_7dp));
        recyclerView.setAdapter(mAdapter);

        // The drop-down needs mDropDownLayout bound and mPresenter usable, because
        // bindDropdownData may start a query.
        bindDropDownView((ViewGroup) view);
    }

    private void bindDropDownView(ViewGroup view) {
        // Inflated without a parent; the view is handed to mDropDownLayout at the end of this
        // method.
        View contentView = getLayoutInflater(null).inflate(R.layout.layout_merchant_drop_down_content, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        mChangeCityView = contentView.findViewById(R.id.tv_change);
        mCurrentCityView = contentView.findViewById(R.id.tv_current_city);

        mDropDownAdapter = new MerchantDropDownAdapter();
        final GridDividerItemDecoration itemDecoration = new GridDividerItemDecoration(mContext, 1);
        itemDecoration.setVerticalDivider(ContextCompat.getDrawable(mContext, R.drawable.item_divider_15dp));
        itemDecoration.setHorizontalDivider(ContextCompat.getDrawable(mContext, R.drawable.item_divider_10dp));
        // Districts are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mDropDownAdapter);
        // Fills the grid asynchronously, and also issues the first merchant query once the
        // districts arrive.
        bindDropdownData();
        mChangeCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result returns to onActivityResult, which rereads the stored current city
                // and reloads its districts.
                CitySelectionActivity.startForResult(MerchantFragment.this, SELECT_CITY);
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter helper, View view, int position) {
                // Any tap closes the panel, but a query only runs if the tapped district differs
                // from the selected one. It then restarts at cursor "0" so onSuccess replaces the
                // list. For example, with index 2 selected, tapping 2 just closes the panel, while
                // tapping 4 selects 4 and loads that district's first page.
                mDropDownLayout.hide();
                if (mDropDownAdapter.getSelectedIndex() != position) {
                    mDropDownAdapter.setSelectedIndex(position);
                    List<City> cities = mDropDownAdapter.getData();
                    city.children = cities;
                    cursor = "0";
                    mPresenter.queryMerchantHome(city, mDropDownAdapter.getSelectedIndex(), cursor, pageSize, MerchantFragment.this);
                }
            }
        });
        mDropDownLayout.setContentView(contentView);
    }

    private void bindDropdownData() {
        // With no stored city, nothing is loaded: the grid stays empty, no merchant query is made
        // and the current-city label is not set.
        city = ProfileStrorageUtil.getCurrentCity();
        if (city != null) {
            String parentCityId = city.id;
            // The level-3 children of the city id are queried on the io scheduler and delivered on
            // the main thread, where the adapter and presenter are touched.
            CityDBManager.getManager().queryCitysByLevelAndId(3, parentCityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<City>>() {
                @Override
                public void accept(@io.reactivex.annotations.NonNull List<City> cities) throws Exception {
                    mDropDownAdapter.setNewData(cities);
                    city.children = cities;
                    cursor = "0";
                    Logger.d(TAG, "accept() called with: citys = [" + cities + "]");
                    mPresenter.queryMerchantHome(city, mDropDownAdapter.getSelectedIndex(), cursor, pageSize, MerchantFragment.this);
                }
            });
            mCurrentCityView.setText(String.format("当前城市:%s", city.name));
        }
    }

    @Override
    protected void bindEvent() {
        mToolbarX.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                BusinessAreaMapActivity.start(mContext);
                return true;
            }
        });
        toolbar.setOnSearchViewClickListener(new SearchToolbar.OnSearchViewClickListener() {
            @Override
            public void onClick(View view) {
                MerchantSearchActivity.start(mContext);
            }
        });

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter helper, View view, int position) {
                // The tap position indexes the adapter's data list directly to pick the merchant.
                MerchantBean merchant = mAdapter.getData().get(position);
                MerchantDetailActivity.start(mContext, merchant);
            }
        });

        toolbar.setOnStartClickListener(new SearchToolbar.OnStartClickListener() {
            @Override
            public void onClick(View view) {
                mDropDownLayout.toggle();
                // The start icon's selected state follows whether the panel is shown after
                // toggling.
                toolbar.setStartSelected(mDropDownLayout.isShown());
            }
        });

        mDropDownLayout.setOnHideListener(new DropDownLayout.onHideListener() {
            @Override
            public void onHide() {
                toolbar.setStartSelected(!toolbar.getStartSelected());
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A pending refresh or missing network cancels load-more. The footer is hidden and
                // loading is cleared, so a later scroll can try again.
                if (refresh || !NetworkUtil.has(mContext)) {
                    mAdapter.hideLoadingMore();
                    loading = false;
                    return;
                }
                List<City> cities = mDropDownAdapter.getData();
                city.children = cities;
                loading = true;
                // Sends the cursor saved from the last response, so this request continues after
                // the rows already shown.
                mPresenter.queryMerchantHome(city, mDropDownAdapter.getSelectedIndex(), cursor, pageSize, MerchantFragment.this);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pending load-more or missing network stops the refresh spinner at once and
                // clears the refresh flag.
                if (loading || !NetworkUtil.has(mContext)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    refresh = false;
                    return;
                }
                refresh = true;
                List<City> cities = mDropDownAdapter.getData();
                city.children = cities;
                // The cursor is reset inline to "0", so onSuccess treats the answer as a new first
                // page. The header categories are reloaded too.
                mPresenter.queryMerchantHome(city, mDropDownAdapter.getSelectedIndex(), cursor = "0", pageSize, MerchantFragment.this);
                mPresenter.queryMerchantCategory();
            }
        });
        mHeaderView.setOnCategoryChangeListener(new MerchantHeaderView.OnCategoryChangeListener() {
            @Override
            public void onCategoryChange(MerchantCategoryBean item) {
                String district = null;
                // A district name is used only when the selected index falls inside city.children;
                // otherwise null is passed. For example, with 5 children and index 5, district
                // stays null.
                if (city.children != null && city.children.size() > 0 && mDropDownAdapter.getSelectedIndex() >= 0 && mDropDownAdapter.getSelectedIndex() < city.children.size()) {
                    district = city.children.get(mDropDownAdapter.getSelectedIndex()).name;
                }
                Logger.d(TAG, "MerchantCategoryBean:" + item.toString());
                MerchantListActivity.start(mContext, new MerchantListVo(item.categoryId, city.name, district, null));
            }
        });
    }

    @Override
    protected void bindData() {
        // Location results arrive later in onLocationChanged, which may switch the city and reload
        // the list.
        mPresenter.queryMerchantCategory();
        mLocationManager = new LocationManager().
                register(getActivity())
                .addLocationCallback(this)
                .startLocation();
    }

    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new MerchantPresenter(this);
        }
        mPresenter.onAttach();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_merchant;
    }


    @Override
    public void onMerchantCategoryCallback(boolean ok, List<MerchantCategoryBean> data, String msg) {
        // A failed category load shows the returned message, and the header keeps its previous
        // categories.
        if (ok)
            mHeaderView.bindMerchantCategory(data);
        else
            showToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; a cancelled city selection leaves the current city and list
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_CITY:
                    bindDropdownData();
                    break;
            }
        }
    }

    @Override
    public void onSuccess(Result<CursorResult<List<MerchantBean>>> result) {
        loading = false;
        refresh = false;
        mSwipeRefreshLayout.setRefreshing(false);
        if (result != null && result.isOk() && result.data != null) {
            // Only onSuccess updates cursor, so "0" here means the request was for a first page.
            // For example, with pageSize 20, a first page of 12 items replaces the list and ends
            // paging, while 20 items allow another load.
            if ("0".equals(cursor)) {
                mAdapter.setNewData(result.data.data);
                if (result.data.data.size() < pageSize) {
                    mAdapter.loadComplete();
                }
            } else {
                // A later page that comes back empty ends paging; otherwise its rows are appended.
                if (result.data.data != null && result.data.data.size() > 0) {
                    mAdapter.addData(result.data.data);
                    mAdapter.hideLoadingMore();
                } else {
                    mAdapter.loadComplete();
                }
            }
            // Saves the server cursor for the next load-more request.
            cursor = result.data.cursor;
            // The server's cursor "0" marks the last page.
            if ("0".equals(cursor)) mAdapter.loadComplete();
        } else if (result != null) {
            // A non-OK result, or one without data, is routed to onFailed with the server message.
            // A null result uses a generic message instead.
            onFailed(new Throwable(result.msg));
        } else {
            onFailed(new Throwable("数据获取失败"));
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        ToastUtil.show(mContext, throwable.getMessage());
        // The state resets sit in a try block so that an exception from the views is printed
        // instead of propagating.
        try {
            loading = false;
            refresh = false;
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.hideLoadingMore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(@Nullable AMapLocation location) {
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            cityStr = location.getCity();
            Logger.d(TAG, "cityStr:" + cityStr);
            // Reacts only to a successful fix that has a city name while a current city exists and
            // its name differs. The current city object is renamed at once. The matching database
            // city then replaces it, and its districts and first page are loaded.
            if (cityStr != null && city != null && !city.name.equals(cityStr)) {
                //use new city !
                city.name = cityStr;
                // The name lookup runs and is observed on the main thread; only the district query
                // below moves to the io scheduler.
                CityDBManager.getManager().queryCityByName(cityStr).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<City>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull City foundCity) throws Exception {
                        city = foundCity;
                        Logger.i(TAG, "city name:" + city.name + " id" + city.id);
                        if (city != null) {
                            String parentCityId = city.id;
                            CityDBManager.getManager().queryCitysByLevelAndId(3, parentCityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<City>>() {
                                @Override
                                public void accept(@io.reactivex.annotations.NonNull List<City> cities) throws Exception {
                                    mDropDownAdapter.setNewData(cities);
                                    city.children = cities;
                                    cursor = "0";
                                    Logger.e(TAG, "accept() called with: citys = [" + cities + "]");
                                    mPresenter.queryMerchantHome(city, mDropDownAdapter.getSelectedIndex(), cursor, pageSize, MerchantFragment.this);
                                }
                            });
                            mCurrentCityView.setText(String.format("当前城市:%s", city.name));
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates from reaching this fragment after destruction. It relies on
        // bindData having created mLocationManager.
        mLocationManager.removeLocationCallback(this);
    }
}
