/*
 * Assigns the headerRecyclerView child to MerchantHeaderView's field, throwing if the id is
 * missing or not a RecyclerView. unbind nulls that field and may run only once.
 */
package com.raldeto.mall.client.module.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;

public class MerchantHeaderView_ViewBinding implements Unbinder {
  private MerchantHeaderView target;

  @UiThread
  public MerchantHeaderView_ViewBinding(MerchantHeaderView target) {
    this(target, target);
  }

  @UiThread
  public MerchantHeaderView_ViewBinding(MerchantHeaderView target, View source) {
    this.target = target;

    target.headerRecyclerView = Utils.findRequiredViewAsType(source, R.id.headerRecyclerView, "field 'headerRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantHeaderView target = this.target;
    // A second unbind throws rather than clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerRecyclerView = null;
  }
}
