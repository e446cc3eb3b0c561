/*
 * Shows a map centred on the user's position, with a marker for that position and markers for
 * nearby merchants returned by a search request. bindData gets the map and starts the
 * LocationManager, and bindEvent wires the map listeners, so bindEvent relies on mAMap already
 * being set. Each successful location fix, whether from the last known location in locationMap or
 * from onLocationChanged, places or moves realLocationMarker and reloads the merchants around it
 * into mMerchantMarkers. Tapping a merchant marker opens its info window and fills the bottom
 * panel, which links to the detail screen. Tapping empty map hides that panel.
 */
package com.raldeto.mall.client.module.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.google.gson.reflect.TypeToken;
import com.raldeto.common.http.util.APIException;
import com.raldeto.common.util.HSON;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpActivity;
import com.raldeto.mall.client.http.CursorResult;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.http.SimpleRxCallback;
import com.raldeto.mall.client.manager.LocationManager;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.merchant.contract.BusinessAreaMapContract;
import com.raldeto.mall.client.module.merchant.presenter.BusinessAreaMapPresenter;
import com.raldeto.mall.client.util.HttpRequestManager;
import com.raldeto.mall.client.util.ImageLoader;
import com.raldeto.mall.client.util.ProfileStrorageUtil;
import com.raldeto.mall.client.widget.dialog.NavigateDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BusinessAreaMapActivity extends BaseMvpActivity<BusinessAreaMapPresenter> implements BusinessAreaMapContract.View, LocationManager.LocationCallback {
    public static String tag = BusinessAreaMapActivity.class.getSimpleName();
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.ib_scale_plus)
    ImageButton mIbScalePlus;
    @BindView(R.id.ib_scale_reduce)
    ImageButton mIbScaleReduce;
    @BindView(R.id.ib_location)
    ImageButton mIbLocation;
    @BindView(R.id.ll_scale)
    LinearLayout mLlScale;
    @BindView(R.id.merchant_detail_container)
    LinearLayout mMerchantDetailContainer;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_name_second)
    TextView mTvNameSecond;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    private AMap mAMap;
    private LocationManager mLocationManager;
    /**
     * Created by whichever of onMapLoaded, locationMap or onLocationChanged first sees a
     * successful fix. After that only onLocationChanged moves it, and the navigate button uses its
     * position as the start point.
     */
    private Marker realLocationMarker;
    /**
     * Holds the merchant markers from the last successful search. onSuccess removes and clears
     * them before adding the new set, so markers never pile up across reloads.
     */
    private List<Marker> mMerchantMarkers = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_business_area_map;
    }

    @NonNull
    @Override
    public BusinessAreaMapPresenter createPresenter() {
        return new BusinessAreaMapPresenter(this);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        // The MapView must get the activity lifecycle calls itself; here savedInstanceState is
        // null on a fresh launch.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void bindView() {
        super.bindView();
        getToolBarX().setTitle("门店");
    }

    @Override
    protected void bindData() {
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }

        UiSettings uiSettings = mAMap.getUiSettings();
        // The built-in zoom controls are off because the layout's own plus and minus buttons,
        // handled in onClick, change the zoom instead.
        uiSettings.setZoomControlsEnabled(false);

        uiSettings.setCompassEnabled(false);


        // The chained calls register this activity, subscribe it for fixes and start locating. New
        // fixes then arrive in onLocationChanged.
        mLocationManager = new LocationManager()
                .register(this)
                .addLocationCallback(this)
                .startLocation();


        // This may do nothing if no fix is known yet; in that case the first onLocationChanged
        // places the markers instead.
        locationMap();
    }

    @Override
    protected void bindEvent() {
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

                // Runs only if no position marker exists yet when the map finishes loading. It
                // zooms to level 20, closer than the 15 that locationMap uses.
                if (realLocationMarker == null) {
                    AMapLocation location = mLocationManager.getLastKnowLocation();
                    if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        if (realLocationMarker == null) {
                            realLocationMarker = mAMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_o_location)));
                        }
                        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
                    }
                }
            }
        });

        // getInfoWindow returns null, so the SDK keeps its default window frame and fills it with
        // the view from getInfoContents.
        mAMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            // One inflated view is reused for every marker; each call overwrites its texts, image
            // and navigate listener.
            private View mInfoWindow;

            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(final Marker marker) {
                if (mInfoWindow == null) {
                    mInfoWindow = LayoutInflater.from(BusinessAreaMapActivity.this).inflate(R.layout.layout_map_marker, null);
                }


                MerchantBean merchantBean = null;
                Object object = marker.getObject();
                if (object instanceof MerchantBean) {
                    merchantBean = (MerchantBean) object;
                }

                // If no MerchantBean is attached, the view is returned as it is, still showing
                // whatever it held last.
                if (merchantBean != null) {
                    ((TextView) mInfoWindow.findViewById(R.id.tv_name)).setText(merchantBean.name);
                    ((TextView) mInfoWindow.findViewById(R.id.tv_location)).setText(merchantBean.address);
                    ImageView imageView = mInfoWindow.findViewById(R.id.merchant_iv);
                    ImageLoader.display(mInfoWindow.getContext(), merchantBean.image, imageView);


                    final MerchantBean item = merchantBean;

                    // The listener is replaced on each call, so it captures the marker and
                    // merchant being shown. It routes from the user's marker position to this
                    // merchant's position and address.
                    mInfoWindow.findViewById(R.id.tv_navigate).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigateDialog navigateDialog =
                                    NavigateDialog.newInstance(realLocationMarker.getPosition(), marker.getPosition(), "我的位置", item.address);
                            navigateDialog.show(getSupportFragmentManager(), "navigate");
                        }
                    });
                }

                return mInfoWindow;
            }
        });

        // For a merchant marker, title and snippet are set before showInfoWindow. Returning true
        // consumes the click, so the SDK's default marker handling is skipped. Other markers, such
        // as the position marker, return false and get the default behaviour.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                Object obj = marker.getObject();
                if (obj instanceof MerchantBean) {
                    MerchantBean merchant = (MerchantBean) obj;

                    marker.setTitle(merchant.name);
                    marker.setSnippet(merchant.address);

                    marker.showInfoWindow();

                    showBottomConsole(merchant, true);
                    return true;
                }


                return false;
            }
        });
        mAMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                showBottomConsole(null, false);
            }
        });
    }

    /**
     * When isShow is true, merchantBean must be non-null. When it is false, merchantBean is
     * ignored, which is why onMapClick passes null. The detail click listener is replaced for each
     * merchant shown.
     */
    private void showBottomConsole(final MerchantBean merchantBean, boolean isShow) {
        if (isShow) {
            mMerchantDetailContainer.setVisibility(View.VISIBLE);
            mTvName.setText(merchantBean.name);
            mTvNameSecond.setText(merchantBean.address);
            mTvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MerchantDetailActivity.start(BusinessAreaMapActivity.this, merchantBean);
                }
            });
        } else {
            mMerchantDetailContainer.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);

    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity so later fixes no longer call onLocationChanged on it.
        mLocationManager.removeLocationCallback(this);
        super.onDestroy();
        mMapView.onDestroy();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, BusinessAreaMapActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.ib_scale_plus, R.id.ib_scale_reduce, R.id.ib_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_scale_plus:
                mAMap.moveCamera(CameraUpdateFactory.zoomIn());
                // Besides zooming in one level, the plus button also restarts location updates;
                // the minus button only zooms out.
                mLocationManager.startLocation();
                break;
            case R.id.ib_scale_reduce:
                mAMap.moveCamera(CameraUpdateFactory.zoomOut());
                break;
            case R.id.ib_location:
                locationMap();
                break;
        }
    }


    /**
     * Starts locating, then works only from the cached last known fix. On a successful fix it
     * animates to zoom 15, creates the position marker if it is missing, and reloads the merchants
     * around it. With no fix or an error code it returns without doing anything.
     */
    private void locationMap() {
        mLocationManager.startLocation();

        AMapLocation location = mLocationManager.getLastKnowLocation();
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

            if (realLocationMarker == null) {
                realLocationMarker = mAMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_o_location)));
            }
            addMerchantMarker(latLng);
        }
    }

    @Override
    public void onLocationChanged(@Nullable AMapLocation location) {
        // Each successful fix moves the position marker and starts a new merchant search. So the
        // merchant markers follow the user as they move, and a failed fix changes nothing.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (realLocationMarker == null) {
                realLocationMarker = mAMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_o_location)));
            } else {
                realLocationMarker.setPosition(latLng);
            }
            addMerchantMarker(latLng);
        }
    }

    protected void addMerchantMarker(LatLng latLng) {
        // The request runs on the io scheduler. flatMap parses the raw string into a Result
        // wrapping a CursorResult page. A result that is not ok becomes an APIException carrying
        // its code and message, which reaches onFailed. Markers are added on the main thread after
        // observeOn.
        HttpRequestManager.doSearchMerchant(null, ProfileStrorageUtil.getAccountId(), latLng.latitude, latLng.longitude, null, null, null, null, "0", 100)
                .rxRequest()
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<List<MerchantBean>>>() {
                    @Override
                    public ObservableSource<List<MerchantBean>> apply(@NonNull String s) throws Exception {
                        Result<CursorResult<List<MerchantBean>>> result = HSON.parse(s, new TypeToken<Result<CursorResult<List<MerchantBean>>>>() {
                        });
                        return result.isOk() ? Observable.just(result.data.data) : Observable.<List<MerchantBean>>error(new APIException(result.code, result.msg));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxCallback<List<MerchantBean>>() {
                    @Override
                    public void onSuccess(List<MerchantBean> list) {
                        // Drop the merchant markers of the last load, on screen or not, before adding the ones around the new position
                        for (Marker m : mMerchantMarkers) {
                            m.remove();
                        }
                        mMerchantMarkers.clear();
                        for (int i = 0; i < list.size(); i++) {
                            MerchantBean item = list.get(i);
                            // Merchants with an empty latitude or longitude get no marker.
                            // Otherwise the strings are parsed as numbers; for example "31.2" and
                            // "121.5" become LatLng(31.2, 121.5).
                            if (TextUtils.isEmpty(item.latitude) || TextUtils.isEmpty(item.longitude)) {
                                continue;
                            }

                            LatLng latLng = new LatLng(Double.parseDouble(item.latitude), Double.parseDouble(item.longitude));
                            Marker marker = mAMap.addMarker(new MarkerOptions().draggable(false).position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location)));
                            marker.setDraggable(false);
                            // The attached MerchantBean is how the click listener and the info
                            // window tell merchant markers apart from the position marker.
                            marker.setObject(item);
                            mMerchantMarkers.add(marker);
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Both network errors and the APIException from a result that is not ok
                        // end up here, shown as a toast of their message.
                        showToast(e.getMessage());
                    }
                });
    }

}
