/*
 * Fills DeliveryPathFragment's mRecyclerView and mEmptyView from a root view the caller supplies,
 * and clears both in unbind. It implements Unbinder directly, with no base binding class. It
 * offers only the two-argument constructor, so the fragment's root view must be passed in.
 */
package com.raldeto.mall.client.module.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.mall.client.R;
import com.raldeto.mall.client.widget.EmptyView;

public class DeliveryPathFragment_ViewBinding implements Unbinder {
  private DeliveryPathFragment target;

  @UiThread
  public DeliveryPathFragment_ViewBinding(DeliveryPathFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing or has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryPathFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
