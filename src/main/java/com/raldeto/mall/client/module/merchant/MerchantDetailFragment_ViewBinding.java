/*
 * ButterKnife binding for MerchantDetailFragment, given the fragment and the root view to search.
 * It assigns the fragment's text views, banner, DividerTabLayout, view pager and two layouts. The
 * call-phone button, the phone layout and the collection view also get debounced click listeners
 * that all call the fragment's onClick. unbind nulls every field and detaches those three
 * listeners; there is no superclass binding to call.
 */
package com.raldeto.mall.client.module.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.widget.DividerTabLayout;
import com.raldeto.mall.client.widget.banner.Banner;

public class MerchantDetailFragment_ViewBinding implements Unbinder {
  private MerchantDetailFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View ibCallPhoneView;
  private View llMerchantPhoneView;
  private View collectionViewView;

  /**
   * Only this two-argument form exists, so the caller must pass the fragment's inflated view as
   * source; any missing id stops binding at that lookup.
   */
  @UiThread
  public MerchantDetailFragment_ViewBinding(final MerchantDetailFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, so a failing one leaves the fields before it already set.
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", Banner.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mStickynavlayoutIndicator'", DividerTabLayout.class);
    target.mStickynavlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mStickynavlayoutViewpager'", ViewPager.class);
    target.mMerchantDetailNavLL = Utils.findRequiredViewAsType(source, R.id.ll_merchant_detail, "field 'mMerchantDetailNavLL'", LinearLayout.class);
    // The call button is fetched as a plain View first so the listener can be attached, then cast
    // to ImageButton for the field.
    view = Utils.findRequiredView(source, R.id.ib_call_phone, "field 'mIbCallPhone' and method 'onClick'");
    target.mIbCallPhone = Utils.castView(view, R.id.ib_call_phone, "field 'mIbCallPhone'", ImageButton.class);
    ibCallPhoneView = view;
    // Debounced, so quick repeat taps on the call button don't each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click sources share onClick, which must tell them apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.mTvNavigate = Utils.findRequiredViewAsType(source, R.id.tv_navigate, "field 'mTvNavigate'", TextView.class);
    target.mStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mStickynavlayoutTopview'", LinearLayout.class);
    // The phone row is clickable too and goes to the same onClick as the call button.
    view = Utils.findRequiredView(source, R.id.ll_merchant_phone, "field 'mMerchantPhoneLl' and method 'onClick'");
    target.mMerchantPhoneLl = Utils.castView(view, R.id.ll_merchant_phone, "field 'mMerchantPhoneLl'", LinearLayout.class);
    llMerchantPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // collectionView is a TextView that is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.collectionView, "field 'mCollectionView' and method 'onClick'");
    target.mCollectionView = Utils.castView(view, R.id.collectionView, "field 'mCollectionView'", TextView.class);
    collectionViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantDetailFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mTvLocation = null;
    target.mBannerView = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvPhone = null;
    target.mStickynavlayoutIndicator = null;
    target.mStickynavlayoutViewpager = null;
    target.mMerchantDetailNavLL = null;
    target.mIbCallPhone = null;
    target.mTvNavigate = null;
    target.mStickynavlayoutTopview = null;
    target.mMerchantPhoneLl = null;
    target.mCollectionView = null;

    // Listeners are detached through the kept view references, since the fragment's fields were
    // just nulled.
    ibCallPhoneView.setOnClickListener(null);
    ibCallPhoneView = null;
    llMerchantPhoneView.setOnClickListener(null);
    llMerchantPhoneView = null;
    collectionViewView.setOnClickListener(null);
    collectionViewView = null;
  }
}
