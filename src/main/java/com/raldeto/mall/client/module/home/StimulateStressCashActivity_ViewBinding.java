/*
 * Binds the four annotated views of StimulateStressCashActivity and releases them again. The
 * constructors look up each view by id in the source view and assign it to the activity field.
 * unbind nulls those fields before calling the base binding's unbind.
 */
package com.raldeto.mall.client.module.home;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.base.BaseActivity_ViewBinding;
import com.raldeto.mall.client.widget.DividerTabLayout;

public class StimulateStressCashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StimulateStressCashActivity target;

  @UiThread
  public StimulateStressCashActivity_ViewBinding(StimulateStressCashActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StimulateStressCashActivity_ViewBinding(StimulateStressCashActivity target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type.
    target.mTvMerchantStressMoney = Utils.findRequiredViewAsType(source, R.id.tv_merchant_stress_money, "field 'mTvMerchantStressMoney'", TextView.class);
    target.mTvMarketStressMoney = Utils.findRequiredViewAsType(source, R.id.tv_market_stress_money, "field 'mTvMarketStressMoney'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", DividerTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StimulateStressCashActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMerchantStressMoney = null;
    target.mTvMarketStressMoney = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
