/*
 * Fills MyOrderHeader's mTabLayout for ButterKnife and clears it in unbind. There are no click
 * bindings and no base binding class.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.widget.DividerTabLayout;

public class MyOrderHeader_ViewBinding implements Unbinder {
  private MyOrderHeader target;

  @UiThread
  public MyOrderHeader_ViewBinding(MyOrderHeader target) {
    // Passing target twice makes the header itself the lookup root, so MyOrderHeader must be a
    // View and tabLayout must lie inside it.
    this(target, target);
  }

  @UiThread
  public MyOrderHeader_ViewBinding(MyOrderHeader target, View source) {
    this.target = target;

    // Throws if tabLayout is absent or is not a DividerTabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", DividerTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderHeader target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
