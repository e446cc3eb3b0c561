/*
 * Shows one merchant's details. The merchant passed to newInstance goes to the presenter in
 * bindData, and onQueryMerchantDetailCallback stores the returned detail, fills the banner, name,
 * industry, address, hours and phone views, and builds a two-page pager with custom tab views. The
 * stored detail is state shared by every click handler, and each handler returns early while it is
 * still null. The two navigation entries combine the device's last known location with the
 * merchant's coordinates to open a NavigateDialog. The two phone entries ask for confirmation,
 * request CALL_PHONE, then start a direct call.
 */
package com.raldeto.mall.client.module.merchant;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.raldeto.common.util.Logger;
import com.raldeto.mall.client.App;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseMvpFragment;
import com.raldeto.mall.client.http.Result;
import com.raldeto.mall.client.manager.LocationManager;
import com.raldeto.mall.client.module.main.bean.MerchantBean;
import com.raldeto.mall.client.module.main.bean.MerchantDetailBean;
import com.raldeto.mall.client.module.merchant.contract.MerchantDetailContract;
import com.raldeto.mall.client.util.ImageLoader;
import com.raldeto.mall.client.widget.DividerTabLayout;
import com.raldeto.mall.client.widget.banner.Banner;
import com.raldeto.mall.client.widget.dialog.DialogFactory;
import com.raldeto.mall.client.widget.dialog.NavigateDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.List;

/**
 * 门店详情页
 */

public class MerchantDetailFragment extends BaseMvpFragment<MerchantDetailContract.Presenter> implements MerchantDetailContract.View {

    public static String tag = MerchantDetailActivity.class.getSimpleName();
    private RxPermissions mRxPermissions;
    /**
     * Merchant read from the arguments; it is used only to start the detail query.
     */
    private MerchantBean superMerchant;

    @BindView(R.id.tv_type)
    TextView mTvType;

    @BindView(R.id.tv_location)
    TextView mTvLocation;

    @BindView(R.id.bannerView)
    Banner mBannerView;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_stickynavlayout_indicator)
    DividerTabLayout mStickynavlayoutIndicator;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager mStickynavlayoutViewpager;
    @BindView(R.id.ll_merchant_detail)
    LinearLayout mMerchantDetailNavLL;
    @BindView(R.id.ib_call_phone)
    ImageButton mIbCallPhone;
    @BindView(R.id.tv_navigate)
    TextView mTvNavigate;
    @BindView(R.id.id_stickynavlayout_topview)
    LinearLayout mStickynavlayoutTopview;

    /**
     * Tab titles indexed by page position. The list must have at least as many entries as
     * MerchantPageAdapter.getCount() returns (2), or the tab loop in the callback throws.
     */
    List<String> titles = Arrays.asList("商家介绍", "主营业务");

    private MerchantPageAdapter mPageAdapter;
    /**
     * Set only when the detail query returns a non-null result and null until then, which is why
     * each click handler checks it first.
     */
    private MerchantDetailBean mMerchantDetail;

    @BindView(R.id.ll_merchant_phone)
    LinearLayout mMerchantPhoneLl;
    @BindView(R.id.collectionView)
    TextView mCollectionView;

    /**
     * Stores the merchant in the arguments under "merchant", the key bindData reads back. The
     * fragment must be created this way, because otherwise getArguments() is null in bindData.
     */
    public static MerchantDetailFragment newInstance(MerchantBean merchant) {
        Bundle args = new Bundle();
        args.putParcelable("merchant", merchant);
        MerchantDetailFragment fragment = new MerchantDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_merchant_detail;
    }

    @Override
    public void setPresenter(@NonNull MerchantDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void bindView(View view) {
        super.bindView(view);

    }

    @Override
    protected void bindData() {
        superMerchant = getArguments().getParcelable("merchant");
        // The call is asynchronous and the detail comes back through
        // onQueryMerchantDetailCallback, so mPresenter must already be set through setPresenter.
        mPresenter.queryMerchantDetail(superMerchant);
        //初始化权限请求器
        mRxPermissions = new RxPermissions(mActivity);
        // Asks for coarse location when the page loads. The navigate handlers below do not look at
        // this grant; they read the last known location and show a failure toast if no successful
        // fix exists.
        mRxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe();
    }

    @Override
    protected void bindEvent() {
        // Keeps the selected state of each tab's custom text view in step with the tab selection
        // and moves the pager to the chosen page. Tabs without a custom view, which is every tab
        // before the callback sets them, are ignored.
        mStickynavlayoutIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.textView).setSelected(true);
                    mStickynavlayoutViewpager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    tab.getCustomView().findViewById(R.id.textView).setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Navigation entry: the dialog opens only with both a successful device fix and parseable
        // merchant coordinates.
        mMerchantDetailNavLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mMerchantDetail is assigned only in onQueryMerchantDetailCallback, so a tap
                // before the detail query has returned does nothing.
                if (mMerchantDetail == null) return;
                // Each tap registers a new LocationManager and reads its last known location,
                // which may be null or carry an error code.
                AMapLocation location = new LocationManager().register(App.get()).getLastKnowLocation();
                if (location != null) {
                    Log.d(tag, "getErrorCode:" + location.getErrorCode() + "getLocationDetail:" + location.getLocationDetail());

                } else {
                    Log.d(tag, "location is null");
                }
                Logger.i(tag, "latitude:" + mMerchantDetail.latitude + "longitude:" + mMerchantDetail.longitude);

                // A null location or any error code other than LOCATION_SUCCESS falls through to
                // the location-failure toast. Missing merchant coordinates give the bad-address
                // toast instead.
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    try {
                        if (mMerchantDetail.latitude == null || mMerchantDetail.longitude == null) {
                            showToast("商家地址数据异常");
                        } else {
                            LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
                            // A coordinate string that does not parse throws
                            // NumberFormatException. It is caught below and shows the same
                            // bad-address toast.
                            LatLng end = new LatLng(Double.parseDouble(mMerchantDetail.latitude), Double.parseDouble(mMerchantDetail.longitude));
                            // Start is the device position and end is the merchant. For example, a
                            // detail with latitude "31.2" and longitude "121.5" gives end (31.2,
                            // 121.5), and both addresses go to the dialog as labels.
                            NavigateDialog dialog = NavigateDialog.newInstance(start, end, location.getAddress(), mMerchantDetail.address);
                            dialog.show(getFragmentManager(), "navigate");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        showToast("商家地址数据异常");
                    }
                } else {
                    showToast("定位失败");
                }
            }
        });


        // Second navigation entry with the same checks and dialog as the handler above, so a
        // change to one handler has to be made in both.
        mTvNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMerchantDetail == null) return;
                AMapLocation location = new LocationManager().register(App.get()).getLastKnowLocation();
                if (location != null) {
                    Log.d(tag, "getErrorCode:" + location.getErrorCode() + "getLocationDetail:" + location.getLocationDetail());

                } else {
                    Log.d(tag, "location is null");
                }
                Logger.i(tag, "latitude:" + mMerchantDetail.latitude + "longitude:" + mMerchantDetail.longitude);

                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    try {
                        if (mMerchantDetail.latitude == null || mMerchantDetail.longitude == null) {
                            showToast("商家地址数据异常");
                        } else {
                            LatLng start = new LatLng(location.getLatitude(), location.getLongitude());
                            LatLng end = new LatLng(Double.parseDouble(mMerchantDetail.latitude), Double.parseDouble(mMerchantDetail.longitude));
                            NavigateDialog dialog = NavigateDialog.newInstance(start, end, location.getAddress(), mMerchantDetail.address);
                            dialog.show(getFragmentManager(), "navigate");
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        showToast("商家地址数据异常");
                    }
                } else {
                    showToast("定位失败");
                }
            }
        });
    }


    /**
     * Both phone entries behave the same way: a confirm dialog whose listener requests CALL_PHONE
     * and, if it is granted, dials the stored phone number.
     */
    @OnClick({R.id.ll_merchant_phone, R.id.ib_call_phone, R.id.collectionView})
    public void onClick(View view) {
        // Nothing to call before the detail query has returned.
        if (mMerchantDetail == null) return;
        switch (view.getId()) {
            case R.id.ll_merchant_phone:
                DialogFactory.getOkCancelDialog(mContext, "确认拨打电话?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //权限授权
                        RxPermissions permissions = new RxPermissions(mActivity);
                        // The permission is requested only from inside the dialog listener, so the
                        // system prompt appears after the user confirms.
                        permissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Boolean granted) throws Exception {

                                if (granted) {
                                    // The phone is checked after the grant, so a merchant with no
                                    // phone still triggers the permission request before the
                                    // toast.
                                    if (TextUtils.isEmpty(mMerchantDetail.phone)) {
                                        showToast("暂未设置电话号码");
                                    } else {
                                        //跳转拨打电话界面
                                        Intent intent = new Intent();
                                        // ACTION_CALL dials at once without the dialer's own
                                        // confirmation, which is why CALL_PHONE must be granted.
                                        // For example, phone 12345 gives the URI tel:12345.
                                        intent.setData(Uri.parse("tel:" + mMerchantDetail.phone));
                                        intent.setAction(Intent.ACTION_CALL);
                                        startActivity(intent);
                                    }
                                } else {
                                    showToast("没有拨打电话的权限");
                                }
                            }
                        });

                    }
                });
                break;
            case R.id.ib_call_phone:
                // Same flow as the ll_merchant_phone case above.
                DialogFactory.getOkCancelDialog(mContext, "确认拨打电话?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //权限授权
                        RxPermissions permissions = new RxPermissions(mActivity);
                        permissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Boolean granted) throws Exception {

                                if (granted) {
                                    if (TextUtils.isEmpty(mMerchantDetail.phone)) {
                                        showToast("暂未设置电话号码");
                                    } else {
                                        //跳转拨打电话界面
                                        Intent intent = new Intent();
                                        intent.setData(Uri.parse("tel:" + mMerchantDetail.phone));
                                        intent.setAction(Intent.ACTION_CALL);
                                        startActivity(intent);
                                    }
                                } else {
                                    showToast("没有拨打电话的权限");
                                }
                            }
                        });

                    }
                });
                break;
        }
    }

    @Override
    public void onQueryMerchantDetailCallback(Result<MerchantDetailBean> result, String msg) {
        // A null result leaves mMerchantDetail and every view unchanged. Once result is non-null,
        // result.data is used with no null check.
        if (result != null) {
            mMerchantDetail = result.data;

            // The banner loads the detail's image list through ImageLoader and plays
            // automatically.
            mBannerView.setImages(mMerchantDetail.images).isAutoPlay(true).setImageLoader(new ImageLoader()).start();
            mTvName.setText(mMerchantDetail.name);
            mTvType.setText(mMerchantDetail.industry);
            mTvLocation.setText(mMerchantDetail.address);

            // Hours are shown only when both ends are non-empty. For example, start 09:00 and end
            // 21:00 give the label followed by " 09:00-21:00"; otherwise the label is shown alone.
            if (!TextUtils.isEmpty(mMerchantDetail.businessTimeStart) && !TextUtils.isEmpty(mMerchantDetail.businessTimeEnd)) {
                mTvTime.setText(String.format("%s %s-%s", "营业时间:", mMerchantDetail.businessTimeStart, mMerchantDetail.businessTimeEnd));
            } else {
                mTvTime.setText("营业时间:");
            }

            // An empty or null phone shows placeholder text after the label instead of a number.
            mTvPhone.setText(String.format("%s %s", "电话号码:", TextUtils.isEmpty(mMerchantDetail.phone) ? "暂未设置" : mMerchantDetail.phone));
            // The adapter is built on the child fragment manager, so the page fragments belong to
            // this fragment, and each page receives the detail bean through its own arguments.
            mPageAdapter = new MerchantPageAdapter(getChildFragmentManager(), mMerchantDetail);
            mStickynavlayoutViewpager.setAdapter(mPageAdapter);
            // setupWithViewPager creates one tab per adapter page. The loop then gives each tab
            // the custom layout and its title from titles, because the adapter supplies no page
            // titles.
            mStickynavlayoutIndicator.setupWithViewPager(mStickynavlayoutViewpager);
            for (int i = 0; i < mPageAdapter.getCount(); i++) {
                TabLayout.Tab tab = mStickynavlayoutIndicator.getTabAt(i);
                tab.setCustomView(R.layout.layout_wrap_line_text);
                TextView textView = tab.getCustomView().findViewById(R.id.textView);
                textView.setText(titles.get(i));
            }
        }
    }

    /**
     * Static, so it holds no reference to the fragment, only the detail bean it passes to each
     * page.
     */
    private static class MerchantPageAdapter extends FragmentPagerAdapter {

        private MerchantDetailBean mMerchantDetailBean;

        public MerchantPageAdapter(FragmentManager fm, MerchantDetailBean bean) {
            super(fm);
            mMerchantDetailBean = bean;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the introduction page, and every other position (in practice only 1)
            // is the business page. FragmentPagerAdapter calls this only when that page's fragment
            // is not already in the fragment manager.
            return position == 0 ? MerchantIntroduceFragment.newInstance(mMerchantDetailBean) : MerchantBusinessFragment.newInstance(mMerchantDetailBean);
        }

        @Override
        public int getCount() {
            // Must match the size of titles, which the tab loop indexes by page.
            return 2;
        }
    }
}
