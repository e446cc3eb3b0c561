/*
 * Binds the record fragment's three TextViews with Butter Knife and routes taps on the filter
 * label to the fragment's onClick. The constructor looks up the views and attaches the click
 * listener. unbind nulls the fields, detaches the listener and then lets the base binding release
 * its own state.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseRefreshFragment_ViewBinding;

public class BuyBackRecordFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  private BuyBackRecordFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was attached to.
   */
  private View tvTypeView;

  @UiThread
  public BuyBackRecordFragment_ViewBinding(final BuyBackRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTvStressMoney = Utils.findRequiredViewAsType(source, R.id.tv_stress_money, "field 'mTvStressMoney'", TextView.class);
    target.mTvRealStressMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_stress_money, "field 'mTvRealStressMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    tvTypeView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive too quickly, so one tap
    // opens or closes the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BuyBackRecordFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStressMoney = null;
    target.mTvRealStressMoney = null;
    target.mTvType = null;

    tvTypeView.setOnClickListener(null);
    tvTypeView = null;

    super.unbind();
  }
}
