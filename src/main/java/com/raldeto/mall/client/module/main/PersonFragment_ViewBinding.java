/*
 * Binds the fragment's toolbar, profile texts and avatar, and attaches one debounced click
 * listener to each of eleven views, all forwarding to the fragment's onClick. Ten of those views
 * have no field on the fragment and are reached only through the private fields here. Unbind nulls
 * the fragment fields, then detaches every listener, and may run only once.
 */
package com.raldeto.mall.client.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.raldeto.mall.client.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private PersonFragment target;

  /**
   * Kept so unbind can clear the listeners; apart from rlMyOrderView, none of these views is
   * stored on the fragment.
   */
  private View rlMyOrderView;
  private View accountSettingLayoutView;
  private View waitForPayBtnView;
  private View waitForDeliveryBtnView;
  private View waitForReceiveBtnView;
  private View myInfoView;
  private View aboutMeView;
  private View myCollectionView;
  private View tvCustomerServiceView;
  private View btnMyOrderView;
  private View logOutView;

  /**
   * Only this two-argument form exists, so the caller supplies the root view that holds every id.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The description names both the field and the onClick method, so a missing id reports both in
    // its exception.
    view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'mMeOrderRl' and method 'onClick'");
    target.mMeOrderRl = Utils.castView(view, R.id.rl_my_order, "field 'mMeOrderRl'", RelativeLayout.class);
    rlMyOrderView = view;
    // Debounced: a second click arriving before the main thread re-enables clicks is dropped, so
    // onClick fires once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain view lookups with no click handling; each throws IllegalStateException if the view is
    // missing or of another type.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", RoundedImageView.class);
    target.mIdText = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'mIdText'", TextView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'mNameText'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    // Click-only binding: this view is not stored on the fragment, only in
    // accountSettingLayoutView.
    view = Utils.findRequiredView(source, R.id.account_setting_layout, "method 'onClick'");
    accountSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same pattern repeats for the order-status buttons and the remaining entries, each
    // forwarding to one shared onClick, which must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.wait_for_pay_btn, "method 'onClick'");
    waitForPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_for_delivery_btn, "method 'onClick'");
    waitForDeliveryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_for_Receive_btn, "method 'onClick'");
    waitForReceiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_info, "method 'onClick'");
    myInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_me, "method 'onClick'");
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "method 'onClick'");
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCustomerService, "method 'onClick'");
    tvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_order, "method 'onClick'");
    btnMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last clickable view; unbind detaches its listener too, as it does for each view
    // above.
    view = Utils.findRequiredView(source, R.id.log_out, "method 'onClick'");
    logOutView = view;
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
    PersonFragment target = this.target;
    // Throws on a repeated unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the six fragment fields before the listeners are removed.
    target.mToolbar = null;
    target.mMeOrderRl = null;
    target.mHeadImage = null;
    target.mIdText = null;
    target.mNameText = null;
    target.mPhone = null;

    // Each listener is removed before its reference is dropped. The listeners capture the
    // fragment, so leaving them on the views would keep it reachable.
    rlMyOrderView.setOnClickListener(null);
    rlMyOrderView = null;
    accountSettingLayoutView.setOnClickListener(null);
    accountSettingLayoutView = null;
    waitForPayBtnView.setOnClickListener(null);
    waitForPayBtnView = null;
    waitForDeliveryBtnView.setOnClickListener(null);
    waitForDeliveryBtnView = null;
    waitForReceiveBtnView.setOnClickListener(null);
    waitForReceiveBtnView = null;
    myInfoView.setOnClickListener(null);
    myInfoView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    btnMyOrderView.setOnClickListener(null);
    btnMyOrderView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
  }
}
