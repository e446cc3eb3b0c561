/*
 * ButterKnife binding for MarketHeaderView. The constructor finds the banner and recycler view in
 * the source view and assigns them to the target's fields, and unbind clears both fields. The
 * one-argument constructor uses the header view itself as the source.
 */
package com.raldeto.mall.client.module.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.widget.banner.Banner;

public class MarketHeaderView_ViewBinding implements Unbinder {
  private MarketHeaderView target;

  @UiThread
  public MarketHeaderView_ViewBinding(MarketHeaderView target) {
    this(target, target);
  }

  @UiThread
  public MarketHeaderView_ViewBinding(MarketHeaderView target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type raises an error naming the field from this
    // description string.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'mBannerView'", Banner.class);
    target.headerRecyclerView = Utils.findRequiredViewAsType(source, R.id.headerRecyclerView, "field 'headerRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketHeaderView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.headerRecyclerView = null;
  }
}
