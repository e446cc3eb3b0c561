/*
 * ButterKnife binding for BusinessAreaMapActivity, built on the base activity binding. The
 * constructor first lets the superclass bind its own views. It then finds the map view, three
 * image buttons, the scale layout, the merchant detail container and three text views. The
 * zoom-in, zoom-out and location buttons each get a debounced click listener that forwards to the
 * activity's onClick. The button views are kept so unbind can detach those listeners before it
 * calls the base unbind.
 */
package com.raldeto.mall.client.module.merchant;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;

public class BusinessAreaMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BusinessAreaMapActivity target;

  /**
   * Held only so unbind can remove the click listener from the same view it was set on.
   */
  private View ibScalePlusView;
  private View ibScaleReduceView;
  private View ibLocationView;

  @UiThread
  public BusinessAreaMapActivity_ViewBinding(BusinessAreaMapActivity target) {
    // The window's decor view is used as the search root, so every id is looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessAreaMapActivity_ViewBinding(final BusinessAreaMapActivity target, View source) {
    // The base binding runs first, so its fields are bound before this subclass binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // findRequiredView returns a plain View that can take a listener; castView then checks its
    // type before it is assigned to the field.
    view = Utils.findRequiredView(source, R.id.ib_scale_plus, "field 'mIbScalePlus' and method 'onClick'");
    target.mIbScalePlus = Utils.castView(view, R.id.ib_scale_plus, "field 'mIbScalePlus'", ImageButton.class);
    ibScalePlusView = view;
    // The debouncing listener keeps rapid repeat taps from all reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share onClick, so the activity must tell them apart by the view passed
        // in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_scale_reduce, "field 'mIbScaleReduce' and method 'onClick'");
    target.mIbScaleReduce = Utils.castView(view, R.id.ib_scale_reduce, "field 'mIbScaleReduce'", ImageButton.class);
    ibScaleReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_location, "field 'mIbLocation' and method 'onClick'");
    target.mIbLocation = Utils.castView(view, R.id.ib_location, "field 'mIbLocation'", ImageButton.class);
    ibLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlScale = Utils.findRequiredViewAsType(source, R.id.ll_scale, "field 'mLlScale'", LinearLayout.class);
    target.mMerchantDetailContainer = Utils.findRequiredViewAsType(source, R.id.merchant_detail_container, "field 'mMerchantDetailContainer'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNameSecond = Utils.findRequiredViewAsType(source, R.id.tv_name_second, "field 'mTvNameSecond'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    BusinessAreaMapActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mIbScalePlus = null;
    target.mIbScaleReduce = null;
    target.mIbLocation = null;
    target.mLlScale = null;
    target.mMerchantDetailContainer = null;
    target.mTvName = null;
    target.mTvNameSecond = null;
    target.mTvDetail = null;

    // Listeners are removed through the kept views, because the activity fields that also pointed
    // to them were just cleared.
    ibScalePlusView.setOnClickListener(null);
    ibScalePlusView = null;
    ibScaleReduceView.setOnClickListener(null);
    ibScaleReduceView = null;
    ibLocationView.setOnClickListener(null);
    ibLocationView = null;

    // The base unbind runs last, after this subclass has released its own bindings.
    super.unbind();
  }
}
