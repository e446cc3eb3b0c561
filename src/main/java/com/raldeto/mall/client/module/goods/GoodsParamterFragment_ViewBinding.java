/*
 * Fills GoodsParamterFragment's RecyclerView field from the fragment's root view and clears it on
 * unbind, which may run only once. It has no base binding and no click listeners.
 */
package com.raldeto.mall.client.module.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;

public class GoodsParamterFragment_ViewBinding implements Unbinder {
  private GoodsParamterFragment target;

  @UiThread
  public GoodsParamterFragment_ViewBinding(GoodsParamterFragment target, View source) {
    this.target = target;

    // Fails if the recyclerView id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsParamterFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
